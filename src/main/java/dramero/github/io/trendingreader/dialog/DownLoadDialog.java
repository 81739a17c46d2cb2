/*
 * Title-less dialog built from dialog_download. Callers push progress values through setProgress
 * and attach their own cancel action to the button.
 */
package dramero.github.io.trendingreader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import dramero.github.io.trendingreader.R;

/**
 * Download progress dialog with a percentage and a 取消 button.
 */
public class DownLoadDialog extends Dialog {
    private ProgressBar progressBar;
    private TextView progressText;
    private Button cancelButton;

    public DownLoadDialog(Context context) {
        super(context);
        // Must run before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.tv_progress);
        cancelButton = findViewById(R.id.btn_cancel);
    }

    /**
     * Replaces the button's click handler. Nothing here dismisses the dialog, so the listener must
     * do that if it is wanted.
     */
    public void setOnMCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The value is shown as given, e.g. 42 becomes "42%"; it is not clamped here.
        progressText.setText(progress + "%");
    }
}
