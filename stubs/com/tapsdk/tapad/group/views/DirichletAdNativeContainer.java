// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DirichletAdNativeContainer extends FrameLayout {
    public DirichletAdNativeContainer(Context context) {
        super(context);
    }

    public void initContainer(View view) {
        addView(view);
    }
}
