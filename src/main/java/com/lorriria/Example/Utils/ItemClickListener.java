/*
 * Callback receiving the clicked view and its item position.
 */
package com.lorriria.Example.Utils;

import android.view.View;

public interface ItemClickListener {
    public void onClick(View view, int position);
}
