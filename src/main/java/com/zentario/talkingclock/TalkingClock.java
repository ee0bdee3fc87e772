/*
 * Reads the current time, date, or both aloud through the text-to-speech engine when one of three
 * buttons is pressed. onCreate builds a parameter map that routes speech to the alarm audio stream
 * and creates the engine, and each click handler formats the current moment and speaks it with
 * that map. onDestroy shuts the engine down, and the options menu either shows a toast or ends the
 * process.
 */
package com.zentario.talkingclock;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The activity is its own init listener, passed as the second constructor argument to
 * TextToSpeech.
 */
public class TalkingClock extends Activity implements OnInitListener {
	
	private TextToSpeech tts;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		//Instantiate Buttons
		Button btnDateTime = (Button) findViewById(R.id.button1);
		Button btnDate = (Button) findViewById(R.id.button2);
		Button btnTime = (Button) findViewById(R.id.button3);
		
		//Set Stream Type
		HashMap<String, String> myHashAlarm = new HashMap();
		
		// The engine takes parameters as strings, so the stream constant is converted to its
		// decimal text.
		myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
				String.valueOf(AudioManager.STREAM_ALARM));
		
		//Instantiate TTS
		tts = new TextToSpeech(this, this);
		
		//Set Events
		//Time
		btnTime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The pattern gives an unpadded 12-hour hour, an unpadded minute and the AM/PM
				// marker, so 15:07 becomes "3 7 PM".
				SimpleDateFormat dateFormat = new SimpleDateFormat("h m a");
				Date date = new Date();
				String sdt = dateFormat.format(date);
				String toSpeak = "Hello, The time is "+sdt;
				// QUEUE_FLUSH drops any speech still queued, so rapid presses speak only the
				// latest announcement.
				tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
			}
		});
		
		//Date
		btnDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Month and day are unpadded numbers, and a single y prints the year in full.
				SimpleDateFormat dateFormat = new SimpleDateFormat("M d y");
				Date date = new Date();
				String sdt = dateFormat.format(date);
				String toSpeak = "Hello, The date is "+sdt;
				tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
			}
		});
		
		//Date and Time
		btnDateTime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String toSpeak = "Hello, The date and time is "+new Date().toLocaleString();
				tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
			}
		});
	};
	
	@Override
	protected void onDestroy() {
		// Releases the engine's resources before the activity is torn down.
		tts.shutdown();
		super.onDestroy();
	}
	
	//Implement TTS Listener
	@Override
	public void onInit(int status) {
		
	}
	
	//Menu Options
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.item1:
			Toast.makeText(this, "Made By Alex Carter", Toast.LENGTH_LONG).show();
			return true;
		case R.id.item2:
			System.exit(0);
			return true;
		default:
			// Any other item is also reported as handled.
			return true;
		}
	}
	
}
