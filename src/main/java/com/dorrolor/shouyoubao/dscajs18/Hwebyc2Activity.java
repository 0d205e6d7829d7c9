/*
 * Displays a static screen: onCreate runs the superclass setup, then sets the content view to its
 * own activity_hwebyc2 layout resource.
 */
package com.dorrolor.shouyoubao.dscajs18;

import android.app.Activity;
import android.os.Bundle;

import com.dorrolor.shouyoubao.R;

public class Hwebyc2Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_fuyousybcom_dorrolor_shouyoubao_dscajs18_activity_hwebyc2);
    }
}
