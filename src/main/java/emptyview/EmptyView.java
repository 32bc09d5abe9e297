/*
 * Inflates a placeholder view and wires both its retry button and its whole container to the same
 * callback, so tapping either one runs callback.a().
 */
package emptyview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldevel.mvvmsmart.R;

public final class EmptyView {

    public com.weldevel.mvvmsmart.base.b callback;

    public View emptyView;

    public TextView placeText;

    // 重试按钮
    public TextView reloadButton;

    public EmptyView(Context context) {
        // With a null context nothing is inflated and every view field stays null.
        if (context != null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
            ImageView placeImage = (ImageView) emptyView.findViewById(R.id.placeImg);
            placeText = (TextView) emptyView.findViewById(R.id.placeText);
            reloadButton = (TextView) emptyView.findViewById(R.id.reload);
            LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_ll);
            if (!TextUtils.isEmpty(null)) {
                placeText.setText(null);
            }

            // callback is read at click time, not here, so it can be assigned after construction
            // but must be set before the first tap.
            reloadButton.setOnClickListener(new EmptyReloadClickListener(this));
            emptyLayout.setOnClickListener(new EmptyLayoutClickListener(this));
        }
    }
}
