// Stand-in for the Mobicore ad network, which can't be had here: init() starts nothing.
package com.evritor.ads;

public class MobicoreControl {
	public static void init() {
	}
}
