/*
 * Shows a full-screen splash image and starts SplashScreenTask with the application object as its
 * parameter, handing the task this activity through setActivity before execute. onStop finishes
 * the activity, so once it is hidden it is closed.
 */
package com.telsavik.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telsavik.application.TelsaVik;
import com.telsavik.application.SplashScreenTask;
import com.telsavik.view.R;

public class SplashScreenActivity extends Activity {

	ImageView imgViewSplashScreen;


	SplashScreenTask task;
	TelsaVik appState = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen_activity);	
		IniciarControles();
		task = new SplashScreenTask();
		appState = ((TelsaVik)getApplication());		
		task.setActivity(this);
		task.execute(appState);
	}

	@Override
	protected void onStop() {
		super.onStop();	
		this.finish();
	}

	private void IniciarControles(){
		imgViewSplashScreen=(ImageView) findViewById(R.id.imgViewSplashScreen);

	}

}
