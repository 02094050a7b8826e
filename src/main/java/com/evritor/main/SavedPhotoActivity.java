package com.evritor.main;

import android.app.Activity;

// SKELETON
public class SavedPhotoActivity extends Activity {
}
