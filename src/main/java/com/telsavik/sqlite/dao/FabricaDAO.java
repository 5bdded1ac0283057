/*
 * Abstract factory that hands out the four DAO interfaces for one storage backend. The backend is
 * chosen through getFabricaDao with a TipoFabricaDao value.
 */
package com.telsavik.sqlite.dao;

import android.content.Context;

import com.telsavik.sqlite.interfaces.IAlternativaDAO;
import com.telsavik.sqlite.interfaces.IInformacionDAO;
import com.telsavik.sqlite.interfaces.IPreguntaDAO;
import com.telsavik.sqlite.interfaces.ISeccionDAO;

public abstract class FabricaDAO {
    /**
     * Only SQLite yields a factory, a FabricaSQLiteDAO. MySQL and SQLServer fall through and
     * return null, and a null argument makes the switch throw NullPointerException.
     */
    public static FabricaDAO getFabricaDao(TipoFabricaDao fabrica)
    {
       FabricaDAO salida=null;
        switch(fabrica)
        {
            case SQLite:
                salida=new FabricaSQLiteDAO();
                break;
            case MySQL:
                break;
            case SQLServer:
                break;
        }
          return salida;
    }
    public enum TipoFabricaDao{
        SQLite,MySQL,SQLServer
    }

    public abstract IInformacionDAO getInformacionDAO(Context ctx);
    public abstract ISeccionDAO getSeccionDAO(Context ctx);
    public abstract IPreguntaDAO getPreguntaDAO(Context ctx);
    public abstract IAlternativaDAO getAlternativaDAO(Context ctx);
}
