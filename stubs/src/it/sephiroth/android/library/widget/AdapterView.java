// Stand-in for it.sephiroth.android.library.widget (HListView), which no registry here serves.
package it.sephiroth.android.library.widget;

import android.view.View;

/**
 * Unlike the library's generic ViewGroup AdapterView, this is a plain class here.
 */
public class AdapterView {
	public interface OnItemClickListener {
		void a(View view, int position);
	}
}
