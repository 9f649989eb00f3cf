/*
 * Shows a message as a plain short toast, then as a long custom toast built from the toast layout,
 * with the given image beside the 16 sp text and the toast centred vertically on screen.
 */
package com.syvarix.electronicsproject_part2;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {

    public static void showToast(Context context, String message, int imageResId) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout attributes on the XML root are not applied.
        View layout = inflater.inflate(R.layout.toast, null);

        ImageView image = layout.findViewById(R.id.image);
        image.setImageResource(imageResId);

        TextView text = layout.findViewById(R.id.text);
        text.setTextSize(16);

        text.setText(message);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
