/*
 * SQLite factory whose getters build a new DAO, passing the given Context, on every call with no
 * caching. Two calls therefore return two separate instances.
 */
package com.telsavik.sqlite.dao;

import android.content.Context;

import com.telsavik.sqlite.interfaces.IAlternativaDAO;
import com.telsavik.sqlite.interfaces.IInformacionDAO;
import com.telsavik.sqlite.interfaces.IPreguntaDAO;
import com.telsavik.sqlite.interfaces.ISeccionDAO;

public class FabricaSQLiteDAO extends FabricaDAO
{
    /**
     * The returned AlternativaDAO keeps ctx and opens its own database connection for each
     * operation.
     */
    @Override
    public IAlternativaDAO getAlternativaDAO(Context ctx)
    {
        return new AlternativaDAO(ctx);
    }

    @Override
    public IInformacionDAO getInformacionDAO(Context ctx)
    {
        return new InformacionDAO(ctx);
    }

    @Override
    public IPreguntaDAO getPreguntaDAO(Context ctx)
    {
        return new PreguntaDAO(ctx);
    }

    @Override
    public ISeccionDAO getSeccionDAO(Context ctx)
    {
        return new SeccionDAO(ctx);
    }
}
