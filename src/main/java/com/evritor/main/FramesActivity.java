package com.evritor.main;

import android.app.Activity;

// SKELETON
public class FramesActivity extends Activity {
}
