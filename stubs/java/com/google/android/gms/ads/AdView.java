// Stand-in for the ad service: a banner view that never gets an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	AdListener listener;

	/**
	 * Unlike the real AdView, ignores the ad size and unit attributes.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		// Serves no ad: the failure reaches the listener after this call returns.
		post(new Runnable() {
			public void run() {
				if (listener != null) listener.onAdFailedToLoad(3);
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
