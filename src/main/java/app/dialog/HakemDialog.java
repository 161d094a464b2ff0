/*
 * Shows a suit picker whose four image taps each report a numeric suit code to a SuitListener and
 * then close the dialog. When the timeout is on, a Handler posted at construction picks a random
 * code after 15 seconds, but only if the dialog is still showing. Every path, tap or timer, goes
 * through selectSuit.
 */
package app.dialog;

import app.calvotor.text.ConnectivityCheck;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ir.lorlevio.hokm.R;

import java.util.Random;

public class HakemDialog extends Dialog {

    Context context;
    SuitListener listener;
    TextView title;
    ImageView diamondsView;
    ImageView heartsView;
    ImageView spadesView;
    ImageView clubsView;

    /**
     * The timer starts here, not in show(). A Looper must exist on the constructing thread,
     * because a new Handler binds to it.
     */
    public HakemDialog(Context context, SuitListener listener, boolean isTimeoutOn) {
        super(context);
        this.context = context;
        this.listener = listener;
        if (isTimeoutOn) {
            // Picks a random suit if none was chosen within 15 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // selectSuit dismisses the dialog, so this check keeps the timer from
                        // reporting a second suit after a tap.
                        if (HakemDialog.this.isShowing()) {
                            Random random = new Random();
                            // nextInt(4) yields 0 to 3, so adding one gives 1 to 4. That is the
                            // same range as the four click handlers, e.g. 3 means the same as a
                            // diamonds tap.
                            int r = random.nextInt(4) + 1;
                            selectSuit(r);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }, 15000);
        }
    }

    private void onDiamondsClick(final View v) {
        selectSuit(3);
    }

    private void onHeartsClick(final View v) {
        selectSuit(1);
    }

    private void onSpadesClick(final View v) {
        selectSuit(2);
    }

    private void onClubsClick(final View v) {
        selectSuit(4);
    }

    /**
     * Dismissal comes before the callback so the dialog is already closed when the listener runs.
     */
    public void selectSuit(final int suit) {
        dismiss();
        listener.onSuitSelected(suit);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, which the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.dialog_hokm);

        this.setCancelable(false);

        title = (TextView) findViewById(R.id.hokm_kon);
        title.setText(GameText.getText(GameText.TextKey.hokm_kon));
        title.setTypeface(FontProvider.getInstance(context).getDefaultTypeface());

        diamondsView = (ImageView) findViewById(R.id.diamonds);
        heartsView = (ImageView) findViewById(R.id.hearts);
        spadesView = (ImageView) findViewById(R.id.spades);
        clubsView = (ImageView) findViewById(R.id.clubs);

        // The suit images are loaded through Glide only when connected, with disk caching off.
        // Offline, the ImageViews keep whatever the layout gives them.
        if (ConnectivityCheck.isConnected(context)) {
            Glide.with(context)
                    .load(R.drawable.diamonds)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(diamondsView);
            Glide.with(context)
                    .load(R.drawable.hearts)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(heartsView);
            Glide.with(context)
                    .load(R.drawable.spades)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(spadesView);
            Glide.with(context)
                    .load(R.drawable.clubs)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(clubsView);
        }

        diamondsView.setOnClickListener(v -> onDiamondsClick(v));
        heartsView.setOnClickListener(v -> onHeartsClick(v));
        spadesView.setOnClickListener(v -> onSpadesClick(v));
        clubsView.setOnClickListener(v -> onClubsClick(v));
    }

    public interface SuitListener {
        public void onSuitSelected(int suit);
    }
}
