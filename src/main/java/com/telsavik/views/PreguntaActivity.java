/*
 * Runs one quiz round for a question: it looks the question up in the application's shared lists,
 * shows its title and prompt, and fills four buttons with the correct alternative and three random
 * wrong ones. Each round is a chain: the countdown layout fades in, its listener blocks the
 * buttons and starts a 3-2-1 timer, whose last tick starts the clock and unlocks them; an answer
 * or the clock's end fades in the message layout, whose listener stops sounds and timers. A
 * correct answer saves progress and opens InformacionActivity. Timer tasks post their work to the
 * UI thread, where the counters and views change.
 */
package com.telsavik.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavik.application.TelsaVik;
import com.telsavik.beans.Alternativa;
import com.telsavik.beans.Pregunta;
import com.telsavik.beans.Seccion;
import com.telsavik.marco.TelsaVikFile;
import com.telsavik.media.AskingAudio;
import com.telsavik.media.AskingSonido;
import com.telsavik.sqlite.dao.PreguntaDAO;
import com.telsavik.view.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PreguntaActivity extends Activity {

	/**
	 * Extra key under which the question id is passed to InformacionActivity after a correct
	 * answer.
	 */
	public static final String PREGUNTA_KEY = "pregunta";

	private TelsaVik appState=null;

	private Pregunta pregunta=null;
	/**
	 * Set by getRespuesta when the alternatives are built; Responder compares the tapped
	 * alternative with it by id.
	 */
	private Alternativa correcta=null; 


	/**
	 * Filled from the intent in CapturarPregunta; stays -1 when the extra is -1 or absent.
	 */
	private int PreguntaId=-1;

	/**
	 * Pool of this question's alternatives; getRespuesta and Aleatorio remove each one they pick,
	 * so none is shown twice in a round.
	 */
	private ArrayList<Alternativa> alternativas=null;
	/**
	 * The four shown alternatives; after shuffling, index k goes to the k-th button and is stored
	 * as that button's tag.
	 */
	private ArrayList<Alternativa> alternativas_elegidas=null;

	private Random random=null;

	private TextView txtPreguntaTitulo = null;
	private ImageButton btnPreguntaFoto = null;

	private Button btnAlternativa1 = null;
	private Button btnAlternativa2 = null;
	private Button btnAlternativa3 = null;
	private Button btnAlternativa4 = null;
	private ImageButton btnReintentar=null;	

	private ImageView reloj = null;
	private ImageView imgLayoutMensaje = null;

	/**
	 * Clock timer: first tick 500 ms after IniciarReloj, then every 900 ms. Ticks 1 to 12 show
	 * reloj_1 to reloj_12, and tick 13, at 500 + 12 × 900 = 11300 ms, ends the round as time up.
	 */
	public static final long TASK_RELOJ_DELAY = 500;
	public static final long TASK_RELOJ_PERIOD = 900;

	private Timer timer_reloj = null;
	private TimerTask tarea_reloj = null;	


	/**
	 * Tick counters for the clock and the countdown. -1 means not started; ResetearContador puts
	 * both back to -1.
	 */
	private int paso_reloj = -1;
	private int paso_conteo = -1;

	private LinearLayout layout_conteo = null;
	private LinearLayout layout_mensaje = null;
	private LinearLayout layout_botonera = null;

	private enum Layout {
		CORRECTO,
		INCORRECTO,
		TIEMPO_AGOTADO	
	}

	/**
	 * Chooses the message image and listener in Mostrar, so it must be set before
	 * Mostrar(layout_mensaje) is called.
	 */
	private Layout tipo_layout = Layout.INCORRECTO;

	private ImageView imgConteo=null;

	/**
	 * Countdown timer: ticks at 100, 1000 and 1900 ms show 3, 2 and 1; the tick at 2800 ms stops
	 * it and starts the clock.
	 */
	public static final long TASK_CONTEO_DELAY = 100;
	public static final long TASK_CONTEO_PERIOD = 900;

	private Timer timer_conteo = null;
	private TimerTask tarea_conteo = null;


	/**
	 * sonido_reloj is loaded on the clock's first tick; sonido_vocablo is loaded in
	 * AsignarPregunta only for audio prompts.
	 */
	private AskingSonido sonido_reloj=null;
	private AskingSonido sonido_vocablo=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregunta_activity);
		IniciarControles();
		// Only the id is read here; the question lookup and the filling of the views happen in
		// onResume.
		CapturarPregunta();	
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Timers and sounds are stopped whenever the activity leaves the foreground; onResume then
		// starts a fresh round.
		CancelarTimerConteo();
		CancelarTimerReloj();
		LiberarSonidos();	
	}

	@Override
	protected void onStop() {
		super.onStop();	
		// Leaving the screen finishes the activity, so coming back goes through a new instance and
		// onCreate.
		this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();	
		// The alternatives are drawn again on every resume and the round starts over, since onPause
		// stopped the timers and released the sounds. The countdown's animation listener is what
		// starts the timers.
		ResetearContador();
		AsignarPregunta();
		AsignarAnimaciones();
		Mostrar(layout_conteo);
	}

	private void IniciarControles(){
		txtPreguntaTitulo = (TextView) findViewById(R.id.txt_pregunta);
		btnPreguntaFoto = (ImageButton) findViewById(R.id.btn_imagen_foto);
		btnAlternativa1 = (Button) findViewById(R.id.btnAlternativa1);
		btnAlternativa2 = (Button) findViewById(R.id.btnAlternativa2);
		btnAlternativa3 = (Button) findViewById(R.id.btnAlternativa3);
		btnAlternativa4 = (Button) findViewById(R.id.btnAlternativa4);

		btnReintentar= (ImageButton) findViewById(R.id.btnReintentar);
		// Retry starts a new round on the same question with freshly drawn wrong alternatives,
		// without reading the intent again.
		btnReintentar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RecargarPregunta();
			}
		});

		reloj = (ImageView) findViewById(R.id.imgViewReloj);
		reloj.setImageResource(R.drawable.reloj_0);

		layout_conteo = (LinearLayout)findViewById(R.id.layout_inicio_conteo);
		layout_mensaje = (LinearLayout)findViewById(R.id.layout_mensaje);	
		layout_botonera = (LinearLayout)findViewById(R.id.layout_botonera);

		imgConteo = (ImageView) findViewById(R.id.imgViewConteo);
		imgLayoutMensaje = (ImageView) findViewById(R.id.imgViewLayout_Mensaje);
	}

	/**
	 * The tag holds the Alternativa set in AsignarAlternativas. A correct answer hides the button
	 * bar, so retry is not offered; a wrong one shows it so btnReintentar can be used.
	 */
	private void Responder(Button b) {
		Alternativa alternativa=(Alternativa) b.getTag();
		if(alternativa.getId() == correcta.getId()){
			tipo_layout = Layout.CORRECTO;		
			layout_botonera.setVisibility(LinearLayout.INVISIBLE);
			Mostrar(layout_mensaje);		
		}else{
			tipo_layout = Layout.INCORRECTO;	
			layout_botonera.setVisibility(LinearLayout.VISIBLE);
			Mostrar(layout_mensaje);	
		}
	}


	/**
	 * Makes the layout visible and attaches a 1000 ms fade from transparent to opaque as its
	 * layout animation; a delay of 1.0 staggers each child by a full duration. The listener
	 * depends on which layout this is and, for the message layout, on tipo_layout, and it drives
	 * the next step of the round.
	 */
	private void Mostrar(LinearLayout layout){
		layout.setVisibility(LinearLayout.VISIBLE);		

		AnimationSet set = new AnimationSet(false);		

		Animation animacion = new AlphaAnimation(0.0f, 1.0f);
		animacion.setDuration(1000);

		set.addAnimation(animacion);

		LayoutAnimationController controller = new LayoutAnimationController(set, 1.0f);
		layout.setLayoutAnimation(controller);

		if(layout.getId() == R.id.layout_inicio_conteo){
			layout.setLayoutAnimationListener(listener_conteo);

		}else if(layout.getId() == R.id.layout_mensaje){
			if(tipo_layout == Layout.CORRECTO){
				imgLayoutMensaje.setImageResource(R.drawable.respuesta_correcta);
				layout.setLayoutAnimationListener(listener_correcto);
			}else if(tipo_layout == Layout.INCORRECTO){
				imgLayoutMensaje.setImageResource(R.drawable.respuesta_incorrecta);
				layout.setLayoutAnimationListener(listener_incorrecto);
			}else if(tipo_layout == Layout.TIEMPO_AGOTADO){
				imgLayoutMensaje.setImageResource(R.drawable.tiempo_agotado);
				layout.setLayoutAnimationListener(listener_agotado);
			}
		}	
	}

	private void OcultarLayout(LinearLayout layout){
		layout.setVisibility(LinearLayout.INVISIBLE);
	}

	/**
	 * Marks the question answered and saves it, then walks the shared list to the entry with the
	 * same id and unlocks the entry right after it in list order; when the answered question is
	 * last, nothing is unlocked. Finally calls ActualizarDatos on the application.
	 */
	private void ActualizarPregunta(){
		if(pregunta!=null){
			Pregunta siguiente=null;
			PreguntaDAO dao = new PreguntaDAO(this);

			pregunta.setRespondida(true);
			dao.update(pregunta);

			Iterator<Pregunta> i=appState.getPreguntas().iterator();

			// the question after the answered one gets unlocked
			while(i.hasNext()){
				Pregunta p=i.next();
				if(p.getId()==pregunta.getId()){
					if(i.hasNext()){
						siguiente=i.next();
					}
					break;
				}
			}

			if(siguiente!=null){
				siguiente.setEstado(true);
				dao.update(siguiente);
			}
			appState.ActualizarDatos(this);
		}
	}

	/**
	 * paso_conteo moves from -1 to 1 on the first tick; steps 1 to 3 show 3, 2 and 1, and step 4
	 * cancels this timer, hides the countdown, starts the clock and then unlocks the buttons.
	 */
	private void IniciarConteo(){
		timer_conteo = new Timer();
		tarea_conteo = new TimerTask() {		
			@Override
			public void run() {
				PreguntaActivity.this.runOnUiThread(new Runnable() {	
					@Override
					public void run() {
						if(paso_conteo==-1){paso_conteo=1;}
						if(paso_conteo<4){
							switch (paso_conteo) {
							case 1:imgConteo.setImageResource(R.drawable.numero_3);break;
							case 2:imgConteo.setImageResource(R.drawable.numero_2);break;
							case 3:imgConteo.setImageResource(R.drawable.numero_1);break;

							}
							paso_conteo++;
						}else{
							tarea_conteo.cancel();
							CancelarTimerConteo();
							OcultarLayout(layout_conteo);	
							IniciarReloj();
							DesbloquearAlternativas();
						}
					}
				});

			}		
		};
		timer_conteo.scheduleAtFixedRate(tarea_conteo,TASK_CONTEO_DELAY,TASK_CONTEO_PERIOD);
	}

	/**
	 * Each fixed-rate tick runs AvanzarReloj on the UI thread, so paso_reloj is only changed
	 * there.
	 */
	private void IniciarReloj(){
		timer_reloj = new Timer();
		tarea_reloj = new TimerTask() {		
			@Override
			public void run() {
				PreguntaActivity.this.runOnUiThread(new Runnable() {	
					@Override
					public void run() {
						AvanzarReloj();
					}
				});

			}		
		};
		timer_reloj.scheduleAtFixedRate(tarea_reloj,TASK_RELOJ_DELAY,TASK_RELOJ_PERIOD);
	}

	private void AvanzarReloj(){
		if(paso_reloj==-1){
			paso_reloj=1;
			AskingAudio audio = new AskingAudio(this);
			// The clock sound is loaded once per round, on the first tick, because paso_reloj is -1
			// only then. The last round's sound is released first.
			if(sonido_reloj!=null){
				sonido_reloj.dispose();
			}
			sonido_reloj=(AskingSonido)audio.newSonido(Pregunta.PATH_AUDIOS_EXTRAS+"reloj.MP3");
			sonido_reloj.play(1);
		}
		// Steps 1 to 12 each show the next clock image and play the tick sound; step 13 stops the
		// sounds and the timer and shows the time-up message.
		if(paso_reloj<13){
			switch (paso_reloj) {
			case 1:reloj.setImageResource(R.drawable.reloj_1);sonido_reloj.play(1);break;
			case 2:reloj.setImageResource(R.drawable.reloj_2);sonido_reloj.play(1);break;
			case 3:reloj.setImageResource(R.drawable.reloj_3);sonido_reloj.play(1);break;
			case 4:reloj.setImageResource(R.drawable.reloj_4);sonido_reloj.play(1);break;
			case 5:reloj.setImageResource(R.drawable.reloj_5);sonido_reloj.play(1);break;
			case 6:reloj.setImageResource(R.drawable.reloj_6);sonido_reloj.play(1);break;
			case 7:reloj.setImageResource(R.drawable.reloj_7);sonido_reloj.play(1);break;
			case 8:reloj.setImageResource(R.drawable.reloj_8);sonido_reloj.play(1);break;
			case 9:reloj.setImageResource(R.drawable.reloj_9);sonido_reloj.play(1);break;
			case 10:reloj.setImageResource(R.drawable.reloj_10);sonido_reloj.play(1);break;
			case 11:reloj.setImageResource(R.drawable.reloj_11);sonido_reloj.play(1);break;
			case 12:reloj.setImageResource(R.drawable.reloj_12);sonido_reloj.play(1);break;
			}
			paso_reloj++;
		}else{
			tarea_reloj.cancel();
			PausarVocablo();
			CancelarTimerReloj();		
			tipo_layout = Layout.TIEMPO_AGOTADO;
			Mostrar(layout_mensaje);
		}	
	}

	/**
	 * The Timer is cancelled and cleared even when its task was cancelled before. Calling it again
	 * is harmless.
	 */
	private void CancelarTimerReloj(){
		if(tarea_reloj!=null){
			tarea_reloj.cancel();
			if(timer_reloj!=null){
				timer_reloj.cancel();
				timer_reloj=null;
			}
		}
	}

	/**
	 * Same pattern as CancelarTimerReloj for the countdown; used by its last tick and by onPause.
	 */
	private void CancelarTimerConteo(){
		if(tarea_conteo!=null){
			tarea_conteo.cancel();
			if(timer_conteo!=null){
				timer_conteo.cancel();
				timer_conteo=null;
			}
		}
	}

	/**
	 * Stops the sounds but keeps them, so they can play again; LiberarSonidos is what disposes
	 * them.
	 */
	private void PausarVocablo() {
		if(sonido_vocablo!=null){
			sonido_vocablo.stop();
		}
		if(sonido_reloj!=null){
			sonido_reloj.stop();
		}
	}

	private void LiberarSonidos(){
		if(sonido_reloj!=null){
			sonido_reloj.dispose();
		}
		if(sonido_vocablo!=null){
			sonido_vocablo.dispose();
		}
	}


	/**
	 * Caches the Application object as appState; the result is always true, so AsignarPregunta
	 * always continues.
	 */
	private boolean CargarDatos(){		
		appState=((TelsaVik)getApplication());
		return true;
	}	

	private void CapturarPregunta(){
		Intent intent=getIntent();
		Bundle extra=intent.getExtras();
		if(extra.getInt(MenuPreguntasActivity.PREGUNTAS_KEY, -1)!=-1){
			PreguntaId=extra.getInt(MenuPreguntasActivity.PREGUNTAS_KEY);
		}
	}

	/**
	 * The question is found by a linear search on id. The last three characters of its path pick
	 * the prompt type, case-sensitive: a path ending "mp3" gives an audio prompt from
	 * PATH_AUDIOS_VOCABLOS, played when the picture button is tapped and shown with vocablos.png;
	 * one ending "png" is shown as the picture; any other ending leaves the button image
	 * unchanged.
	 */
	private void AsignarPregunta(){
		if(CargarDatos()){
			Iterator<Pregunta> i=appState.getPreguntas().iterator();

			while(i.hasNext()){
				Pregunta p=i.next();

				if(p.getId()==PreguntaId){
					this.pregunta=p;
					break;
				}
			}

			AsignarAlternativas();
			txtPreguntaTitulo.setText(pregunta.getNombre());
			String ruta = pregunta.getPath();
			String extension = ruta.substring(ruta.length()-3 ,ruta.length());

			if(extension.equals("mp3")){
				AskingAudio audio = new AskingAudio(this);
				sonido_vocablo=(AskingSonido)audio.newSonido(Pregunta.PATH_AUDIOS_VOCABLOS+pregunta.getPath());
				Bitmap bmp = getBitmap("vocablos.png");
				btnPreguntaFoto.setImageBitmap(bmp);
				btnPreguntaFoto.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Exceptions from playing are printed and ignored, so a tap cannot end the
						// round.
						try{
							 sonido_vocablo.play(1);
						}catch(Exception ec){
							ec.printStackTrace();
						}

					}
				});

			}else  if(extension.equals("png")){
				Bitmap bmp = getBitmap(pregunta.getPath());
				btnPreguntaFoto.setImageBitmap(bmp);
			}

		}
	}

	/**
	 * Rebuilds the pool on every call from the shared list, so each retry draws new wrong
	 * alternatives. The correct one is taken first, which removes it from the pool before the
	 * three random picks; three picks need at least three wrong alternatives for the question.
	 */
	private void AsignarAlternativas(){
		this.alternativas=new ArrayList<Alternativa>();
		Iterator<Alternativa> j=appState.getAlternativas().iterator();

		while(j.hasNext()){
			Alternativa a=j.next();

			if(a.getPreguntaId()==this.pregunta.getId()){
				this.alternativas.add(a);
			}
		}
		this.alternativas_elegidas=new ArrayList<Alternativa>();

		// the correct answer plus three random wrong ones
		this.alternativas_elegidas.add(getRespuesta());
		this.alternativas_elegidas.add(Aleatorio());
		this.alternativas_elegidas.add(Aleatorio());
		this.alternativas_elegidas.add(Aleatorio());
		DesordenarAlternativas();

		Button alternativas[]={btnAlternativa1,btnAlternativa2,btnAlternativa3,btnAlternativa4};

		for(int k=0; k<alternativas.length; k++)
		{
			Alternativa a=this.alternativas_elegidas.get(k);
			alternativas[k].setText(a.getNombre());
			alternativas[k].setTag(a);
			// A new listener per button replaces the one from the previous round.
			alternativas[k].setOnClickListener(new View.OnClickListener() {								
				@Override
				public void onClick(View v) {
					Responder((Button)v);
				}
			});

		}

	}

	/**
	 * Reads the image from assets under Pregunta.PATH_IMAGES. A missing asset shows a short toast
	 * and returns null; any thrown error is swallowed and also gives null.
	 */
	private Bitmap getBitmap(String s){
		Bitmap bmp = null;
		try{ 
			TelsaVikFile io=new TelsaVikFile(this.getAssets());
			InputStream inputStream =io.leerAsset(Pregunta.PATH_IMAGES+s);
			if(inputStream !=null)
			{
				bmp = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			}else{
				Toast.makeText(this,"No se Encontro Recurso", Toast.LENGTH_SHORT).show();
			}
		}catch (IOException e) {
			e.printStackTrace();
		}catch (Throwable e) {
		}
		return bmp;
	}



	/**
	 * Shuffled with a fresh Random, so the correct answer lands on a random button each round.
	 */
	private void DesordenarAlternativas(){
		if(this.alternativas_elegidas!=null){
			Random r=new Random();
			Collections.shuffle(this.alternativas_elegidas, r);
		}
	}

	/**
	 * Returns the first alternative flagged correct, records it in correcta and removes it from
	 * the pool; null when none is flagged.
	 */
	private Alternativa getRespuesta(){
		Iterator<Alternativa> i=this.alternativas.iterator();
		Alternativa respuesta=null;
		while(i.hasNext()){
			Alternativa a=i.next();

			if(a.isCorrecta()){
				this.correcta=a;
				respuesta=a;
				i.remove();
				break;
			}
		}
		return respuesta;
	}



	public boolean IniciarRandom(){
		if(this.random==null){
			this.random=new Random();
		}
		return true;
	}

	/**
	 * Picks a uniformly random index in the pool and removes that entry, so each call returns a
	 * different alternative; random is created on first use through IniciarRandom.
	 */
	private Alternativa Aleatorio(){
		Alternativa escogido=null;
		if(IniciarRandom()){
			int key=this.random.nextInt(this.alternativas.size());
			escogido=this.alternativas.remove(key);
		}
		return escogido;
	}

	/**
	 * Buttons 1 and 3 slide in from the left, 2 and 4 and the retry button from the right.
	 */
	public void AsignarAnimaciones(){
		btnPreguntaFoto.startAnimation(AnimationUtils.loadAnimation(this,R.drawable.animacion_btn_play));
		reloj.startAnimation(AnimationUtils.loadAnimation(this,R.drawable.animacion_wave_scale));
		btnAlternativa1.startAnimation(AnimationUtils.loadAnimation(this,R.drawable.animacion_ayuda_fade_in_left));
		btnAlternativa3.startAnimation(AnimationUtils.loadAnimation(this,R.drawable.animacion_ayuda_fade_in_left));
		btnAlternativa2.startAnimation(AnimationUtils.loadAnimation(this,R.drawable.animacion_ayuda_fade_in_right));
		btnAlternativa4.startAnimation(AnimationUtils.loadAnimation(this,R.drawable.animacion_ayuda_fade_in_right));
		btnReintentar.startAnimation(AnimationUtils.loadAnimation(this,R.drawable.animacion_ayuda_fade_in_right));
	}

	/**
	 * Both counters go back to -1, so the next countdown tick shows 3 and the next clock tick
	 * loads the sound again; the first images are restored.
	 */
	private void ResetearContador(){
		paso_conteo=-1;
		paso_reloj=-1;
		imgConteo.setImageResource(R.drawable.numero_3);
		reloj.setImageResource(R.drawable.reloj_0);
	}

	/**
	 * Same steps as onResume except the question lookup, with the message layout hidden first;
	 * since AsignarPregunta is skipped, the vocablo sound and prompt image stay as they are.
	 */
	private void RecargarPregunta(){
		ResetearContador();	
		AsignarAlternativas();
		OcultarLayout(layout_mensaje);
		AsignarAnimaciones();
		Mostrar(layout_conteo);
	}

	private void DesbloquearAlternativas(){
		btnPreguntaFoto.setEnabled(true);	
		btnAlternativa1.setEnabled(true);
		btnAlternativa2.setEnabled(true);
		btnAlternativa3.setEnabled(true);
		btnAlternativa4.setEnabled(true);
	}

	/**
	 * Called when the countdown or a message starts fading in, so answers can only be tapped while
	 * the clock runs.
	 */
	private void BloquearAlternativas(){
		btnPreguntaFoto.setEnabled(false);
		btnAlternativa1.setEnabled(false);
		btnAlternativa2.setEnabled(false);
		btnAlternativa3.setEnabled(false);
		btnAlternativa4.setEnabled(false);
	}

	/**
	 * Buttons are blocked as the countdown fades in; the 3-2-1 timer starts only when the 1000 ms
	 * fade ends.
	 */
	Animation.AnimationListener listener_conteo = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

			BloquearAlternativas();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			IniciarConteo();		
		}
	};
	/**
	 * On time up the buttons stay blocked until retry starts a new round.
	 */
	Animation.AnimationListener listener_agotado = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			PausarVocablo();
			BloquearAlternativas();
			CancelarTimerReloj();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
		}
	};

	/**
	 * Progress is saved as the correct message starts fading in, and the information screen opens
	 * only after the fade ends.
	 */
	Animation.AnimationListener listener_correcto = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			PausarVocablo();
			BloquearAlternativas();
			CancelarTimerReloj();
			ActualizarPregunta();		
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		@Override
		public void onAnimationEnd(Animation animation) {	
			IniciarInformacion(pregunta);
		}
	};

	/**
	 * After a wrong answer the buttons stay blocked; the retry bar shown in Responder starts the
	 * next round.
	 */
	Animation.AnimationListener listener_incorrecto = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			PausarVocablo();				
			BloquearAlternativas();
			CancelarTimerReloj();
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		@Override
		public void onAnimationEnd(Animation animation) {
		}
	};

	private void IniciarInformacion(Pregunta p){
		Intent intent = new Intent(this, InformacionActivity.class);
		intent.putExtra(PREGUNTA_KEY, p.getId());		

		startActivity(intent);


	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The back key returns to the question menu for this question's section. Every key-up returns
	 * true, so all of them are consumed here.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Seccion s=new Seccion();
			s.setId(pregunta.getSeccionId());
			IniciarMenu(s);
		}
		return true;
	}

	/**
	 * Finishes this screen first, then opens the menu with the section id under
	 * MenuSecciones.SECCION_KEY.
	 */
	private void IniciarMenu(Seccion s){
		finish();
		Intent intent = new Intent(this, MenuPreguntasActivity.class);
		intent.putExtra(MenuSecciones.SECCION_KEY, s.getId());
		startActivity(intent);
	}
}
