/*
 * Hosts the authentication screen: it turns full-screen handling off, lets the superclass create
 * the activity, then inflates the authentication layout. A map from view id to view, built on
 * first lookup, lets repeated lookups skip findViewById. The observer and click-listener hooks are
 * left empty.
 */
package com.fenrazo.anat.ui.identity;

import android.os.Bundle;
import android.view.View;

import app.core.CommonUtilsKt;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

/**
 * Authentication screen
 */
public final class AuthenticationActivity extends Hilt_AuthenticationActivity {
    public HashMap viewCache;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// This runs before super.onCreate, which is where Hilt_AuthenticationActivity injects the
    	// activity.
    	CommonUtilsKt.setFullScreen(this, false);
    
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
    }
    
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing entry is looked up once and then stored; _$_clearFindViewByIdCache empties the
        // map.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    @Override
    public void observeUi() {
    
    }
    
    @Override
    public void setOnClickListeners() {
    }
}
