/*
 * Supplies grid cells for a list of Pregunta objects, one cell per question, each showing the
 * question's Clave on a button and a sheet image. A question counts as open when it is the first
 * one or its Estado is true. Open cells are passed to the subclass through HandlerButton, while
 * closed cells only show the locked image.
 */
package com.telsavik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.telsavik.beans.Pregunta;
import com.telsavik.view.R;

import java.util.ArrayList;

public abstract class ImageAdapter extends BaseAdapter {
	private ArrayList<Pregunta> preguntas = null;
	private Activity contexto = null;

	public ImageAdapter(Activity contexto, ArrayList<Pregunta> preguntas) {
		this.preguntas = preguntas;
		this.contexto = contexto;
	}

	@Override
	public int getCount() {
		return this.preguntas.size();
	}

	@Override
	public Pregunta getItem(int position) {
		return this.preguntas.get(position);
	}

	/**
	 * The row position doubles as the item id, so an id follows the position rather than the
	 * question.
	 */
	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// A view is inflated only when the grid offers no recycled one; a reused view keeps its
		// earlier contents until they are overwritten below.
		if (view == null) {
			view = LayoutInflater.from(this.contexto).inflate(
					R.layout.layout_grid_preguntas, null);
		}

		ImageView imgView = (ImageView) view.findViewById(R.id.imgViewPregunta);
		Button button = (Button) view.findViewById(R.id.btnPregunta);
		imgView.setPadding(10, 10, 10, 10);

		Pregunta pregunta = this.preguntas.get(position);
		button.setText(String.valueOf(pregunta.getClave()));

		if (pregunta.IsPrimero()) {

			if (pregunta.isRespondida()) {
				imgView.setImageResource(R.drawable.hoja_desbloqueada);
			} else {
				imgView.setImageResource(R.drawable.hoja_desbloqueada);
			}

			HandlerButton(pregunta, view);

		} else {

			if (pregunta.getEstado()) {
				if (pregunta.isRespondida()) {
					imgView.setImageResource(R.drawable.hoja_desbloqueada);
				} else {
					imgView.setImageResource(R.drawable.hoja_desbloqueada);
				}

				HandlerButton(pregunta, view);

			} else {
				imgView.setImageResource(R.drawable.hoja_bloqueada);
			}

		}

		// Tags the cell with its question so click code can recover the question from the view.
		view.setTag(pregunta);

		return view;
	}

	/**
	 * Called only for open questions, with the cell view, so the subclass can wire up its button.
	 */
	public abstract void HandlerButton(Pregunta pregunta, View vista);
}
