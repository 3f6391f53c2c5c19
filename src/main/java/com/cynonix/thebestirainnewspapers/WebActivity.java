/*
 * Shows one web page, passed in through the launching intent's "url", "name" and "image" extras,
 * in a WebView titled with the name, with a cancelable progress dialog while it loads. Network
 * state is checked once in onCreate; with no connection the page is not loaded and a dialog offers
 * the wireless settings screen instead. The action bar menu goes back to MainActivity (optionally
 * with an ordering extra), shares or opens the link read from MainActivity.recommendUrl, or goes
 * to the home screen. The back key steps back through WebView history before finishing.
 */
package com.cynonix.thebestirainnewspapers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebActivity extends Activity {
	
	private ProgressDialog pdialog;
	private WebView webView;
	private boolean isConnected;
	private String url;
	private String name;
	private int image;
	
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_web);
		// Builds the store page link from this app's package name; the share and comment menu
		// actions later read MainActivity.recommendUrl.
		MainActivity.setRecommendLink("https://play.google.com/store/apps/details?id="+getPackageName());
		Bundle data = getIntent().getExtras();
		// get("url").toString() accepts an extra of any type, such as a String or a Uri, but a
		// missing extra or missing extras bundle throws here.
		url = data.get("url").toString();
		name = data.getString("name");
		image = data.getInt("image");
		
		setTitle(name);
		
		ConnectivityManager connect = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connect.getActiveNetworkInfo();
		// A null NetworkInfo means no active network; isConnectedOrConnecting also counts a
		// connection that is still being set up.
		isConnected = (network != null) && network.isConnectedOrConnecting() ;
		webView = findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		
		if(isConnected)
		{
			webView.loadUrl(url);
			// pdialog is only created when connected, so it stays null offline, which is why
			// onKeyDown checks it before dismissing.
			pdialog = new ProgressDialog(this);
			pdialog.setTitle(R.string.wait_please);
			pdialog.setMessage("صفحه در حال بارگذاری...");
			pdialog.setIcon(image);
			pdialog.setCancelable(true);
			pdialog.setCanceledOnTouchOutside(false);
			pdialog.show();
	        // Cancelling the dialog, for example with back, finishes the whole activity; touching
	        // outside cannot cancel it.
	        pdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
	            public void onCancel(DialogInterface dialog) {
		        	if(pdialog!=null)
		        	{
		        		dialog.dismiss();
		        		finish();
		        	}
	            }
	        });
	        webView.setWebViewClient(new WebViewClient() {
	            
		    	@Override
		    	public void onPageFinished(WebView view, String url) {
		    		super.onPageFinished(view, url);
		    		pdialog.dismiss();
		    	}
		    	
		    	@Override
		    	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		    		// cancel() runs the cancel listener above, so a load error closes the
		    		// activity.
		    		pdialog.cancel();
		    		pdialog.dismiss();
		    	}
	        });
		}
        else
        {
        	new AlertDialog.Builder(this).setTitle(R.string.settings).setMessage("شما دسترسی به اینترنت ندارد").setIcon(image)
        	.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
        		public void onClick(DialogInterface dialog, int whichButton) {
        			// With no page loaded there is no history, so the activity finishes after
        			// opening settings.
        			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        			if(webView.canGoBack()) webView.goBack();
        			else finish();
        		}})
        	.setNegativeButton(android.R.string.no, null).show();
        }
	}//end onCreate
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
	    Intent intent;
	    String recommendUrl = MainActivity.recommendUrl;
	    boolean result;
	    
	    switch (item.getItemId()) {
		    case R.id.action_home:
			    intent = new Intent(getApplication(), MainActivity.class);
			    startActivity(intent);
			    result = true;
			    break;
		    case R.id.action_orderby:
			    intent = new Intent(getApplication(), MainActivity.class);
			    intent.putExtra("order_by", 1);
			    startActivity(intent);
			    result = true;
			    break;
		   case R.id.action_recommend:
	            Intent sendIntent = new Intent();
	            sendIntent.setAction(Intent.ACTION_SEND);
	            sendIntent.putExtra(Intent.EXTRA_TEXT, recommendUrl);
	            sendIntent.setType("text/plain");
	            startActivity(sendIntent);
	            result = true;
	            break;
		   case R.id.action_comment:
			   Intent intentView = new Intent(android.content.Intent.ACTION_VIEW);
			   intentView.setData(Uri.parse(recommendUrl));
		   startActivity(intentView);
	            result = true;
	            break;
		    case R.id.action_close:
		    	// ACTION_MAIN with CATEGORY_HOME brings up the home screen; this activity is not
		    	// finished.
		    	Intent intentClose = new Intent(Intent.ACTION_MAIN);
		    	intentClose.addCategory(Intent.CATEGORY_HOME);
		    	startActivity(intentClose);
	            result = true;
	            break;
		    default:
		    	result = super.onOptionsItemSelected(item);
	}
	return result;
}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back is always consumed: it goes back in page history when possible, otherwise the
		// activity finishes.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(pdialog!=null) pdialog.dismiss();
			if(webView.canGoBack()) webView.goBack();
			else 
			{
				if(!webView.canGoBack())
				super.onKeyDown(keyCode, event);
				finish();
			}
			handled = true;
		}
		else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
    }
}
