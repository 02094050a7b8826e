// Stand-in for the camera SDK (TuSDK): the orientation of a shot.
package org.lasque.tusdk.core.utils.image;

public enum ImageOrientation {
	Up(0), Right(90), Down(180), Left(270);

	private final int degree;

	ImageOrientation(int degree) {
		this.degree = degree;
	}

	public int getDegree() {
		return degree;
	}
}
