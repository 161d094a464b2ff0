/*
 * Holds and styles the views of one row for a scanned device and binds a GameScanDialog.ScanItem
 * to them. The constructor looks up each child view once. It also sets fixed sizes, margins,
 * colors, radii and the localized button text through ViewScaler and DrawableFactory. bind then
 * fills in the name, address and icons for the current item. Tapping the connect button passes the
 * bound item to the connectMethod callback supplied by the owner, so the holder does not connect
 * anything itself.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;
import app.calvotor.text.ImageLoader;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorlevio.hokm.R;

import app.connection.ClientMessage;

import app.layout.DrawableFactory;
import app.layout.Dimens;
import app.layout.ViewScaler;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectItemViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final View item;
    /**
     * Called with the item from the latest bind. Its Unit result is ignored.
     */
    private final Function1<GameScanDialog.ScanItem, Unit> connectMethod;

    private final CardView cardView;
    private final ConstraintLayout contentLayout;
    private final LinearLayout imageLayout;
    private final TextView nameView;
    private final TextView addressView;
    private final ImageView rssiView;
    private final ImageView imageView;
    private final AppCompatButton connectButton;

    public ConnectItemViewHolder(Context context, View item, Function1<GameScanDialog.ScanItem, Unit> connectMethod) {
        super(item);

        this.context = context;
        this.item = item;
        this.connectMethod = connectMethod;

        View rootView = itemView.findViewById(R.id.root);
        cardView = (CardView) rootView;

        View contentView = itemView.findViewById(R.id.content);
        contentLayout = (ConstraintLayout) contentView;

        View imageLayoutView = itemView.findViewById(R.id.image_layout);
        imageLayout = (LinearLayout) imageLayoutView;

        View nameItemView = itemView.findViewById(R.id.item_name);
        nameView = (TextView) nameItemView;

        View addressItemView = itemView.findViewById(R.id.item_address);
        addressView = (TextView) addressItemView;

        View rssiItemView = itemView.findViewById(R.id.item_rssi);
        rssiView = (ImageView) rssiItemView;

        View imageItemView = itemView.findViewById(R.id.item_image);
        imageView = (ImageView) imageItemView;

        View connectItemView = itemView.findViewById(R.id.item_connect);
        connectButton = (AppCompatButton) connectItemView;

        // 0 is View.LAYOUT_DIRECTION_LTR, so the row lays out left to right even in right-to-left
        // locales.
        cardView.setLayoutDirection(0);
        ViewScaler.Scaler scaler = ViewScaler.helper;
        scaler.setAllMargins(cardView, 8);
        cardView.setRadius(Dimens.toPx(12));
        cardView.setCardElevation(Dimens.toPx(4));

        scaler.setPadding(contentLayout, 12);
        scaler.setSquareSize(imageLayout, 48);
        imageLayout.setBackground(DrawableFactory.createRoundedDrawable(Color.parseColor("#2196F3"), Dimens.toPx(6)));
        scaler.setSquareSize(imageView, 24);
        scaler.setLeftOrRightMargin(nameView, 8, 0);
        scaler.setTextSizeScaled(nameView, 16);
        scaler.setRightOrLeftMargin(nameView, 8, 0);
        scaler.setLeftOrRightMargin(addressView, 8, 0);
        scaler.setTextSizeScaled(addressView, 14);
        scaler.setRightOrLeftMargin(addressView, 8, 0);
        // 3 is Gravity.LEFT, so the address stays left-aligned.
        addressView.setGravity(3);
        // 8 is View.GONE, so the signal icon is hidden and takes no space. bind still loads an
        // image into it.
        rssiView.setVisibility(8);
        connectButton.setText(GameText.getText(TextKey.connect));
        connectButton.setBackground(DrawableFactory.createPressedDrawable(Color.parseColor("#2196F3"), Color.parseColor("#1976D2"), Dimens.toPx(6), 0));
        // Only a non-zero localeMode switches the button to the right-to-left title font. Mode 0
        // keeps the layout's own typeface.
        if (GameText.localeMode != 0) {
            connectButton.setTypeface(FontProvider.getInstance(context).getRtlTitleFont());
        }
        scaler.setTextSizeScaled(connectButton, 14);
        scaler.setPadding(connectButton, 0);
        scaler.setSize(connectButton, 83, 36);
    }

    /**
     * Forwards the item captured at bind time to the owner's callback.
     */
    private static final void onConnectClick(ConnectItemViewHolder holder, GameScanDialog.ScanItem listItem, View view) {
        holder.connectMethod.invoke(listItem);
    }

    /**
     * Picks the row icon from the connection type. Both Bluetooth kinds share one drawable and
     * Wi-Fi Direct has its own. DEDICATED returns 0, which is not a valid resource id. Any other
     * value throws NoWhenBranchMatchedException.
     */
    private final int getIconResource(ClientMessage.DataMessage dataMessage) {
        switch (dataMessage.getConnectionType()) {
            case BLUETOOTH_LE:
            case BLUETOOTH_CLASSIC:
                return R.drawable.sa6ajfhjp4;
            case WIFI_DIRECT:
                return R.drawable.psmr8uexba;
            case DEDICATED:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps a signal level from 0 to 4 onto one of five drawables. A level outside that range gives
     * 0.
     */
    private final int getRssiIcon(int i) {
        switch (i) {
            case 0:
                return R.drawable.vtwqwgqjrf;
            case 1:
                return R.drawable.kxlnipcssr;
            case 2:
                return R.drawable.amfupnr4wi;
            case 3:
                return R.drawable.e2wzrrcgj2;
            case 4:
                return R.drawable.gdf9gnzlfs;
            default:
                return 0;
        }
    }

    /**
     * Runs every time the holder is reused for a row. The click listener is replaced on each call,
     * so a recycled holder never passes along an item it showed earlier.
     */
    public final void bind(final GameScanDialog.ScanItem listItem) {
        nameView.setText(listItem.getScanItem().getName());
        addressView.setText(listItem.getScanItem().getAddress());
        ImageLoader.load(this.context, getRssiIcon(listItem.getScanItem().getRssiLevel()), this.rssiView);
        ImageLoader.load(this.context, getIconResource(listItem.getScanItem()), this.imageView);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConnectItemViewHolder.onConnectClick(ConnectItemViewHolder.this, listItem, view);
            }
        });
    }
}
