// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here.
package com.startapp.android.publish;

public class Ad {
}
