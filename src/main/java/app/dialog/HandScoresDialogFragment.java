/*
 * Shows a full-width dialog with two tabs: a scoreboard page and a last-round page. A
 * FragmentTabHost strip and a ViewPager are kept in step with each other. newInstance stores hokm
 * and handNumber in the argument bundle and keeps the dismiss callback in a field. onCreateView
 * reads the arguments back before building the pager adapter, whose constructor passes them and
 * the callback to the two page fragments. Tab taps move the pager through selectTab, and swipes
 * move the tab host through onPageSelected; both recolor the two titles so the shown page's title
 * uses the accent color.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

public class HandScoresDialogFragment extends DialogFragment {

    /**
     * Read from the argument bundle in onCreateView; the adapter constructor copies both into the
     * last-round page, so they must be set before the adapter is built.
     */
    int handNumber;
    int hokm;

    FragmentTabHost tabHost;
    ViewPager viewPager;
    Button dismissButton;
    /**
     * May be null. Run from onDismiss after each dismissal, and also handed to both page
     * fragments.
     */
    Runnable onDismissCallback;

    public HandScoresDialogFragment() {
    }

    /**
     * dismiss() leads to onDismiss, which runs onDismissCallback.
     */
    private void onDismissClicked(View view) {
        dismiss();
    }

    /**
     * Called on each tab change; name is not used. It works only for exactly two tabs: 1 -
     * currentTab turns 0 into 1 and 1 into 0. If the pager page changes, onPageSelected then sets
     * the same tab again; TabHost ignores a tab that is already current, so the two listeners stop
     * there.
     */
    private void selectTab(TextView[] tabTextViews, int tabUnselectedTextColor, String name) {
        int currentTab = tabHost.getCurrentTab();
        int unselectedTab = 1 - currentTab;
        viewPager.setCurrentItem(currentTab);
        tabTextViews[currentTab].setTextColor(requireContext().getResources().getColor(ir.lorlevio.hokm.R.color.colorAccent));
        tabTextViews[unselectedTab].setTextColor(tabUnselectedTextColor);
    }

    /**
     * Use this instead of the empty constructor: the values go into the arguments under "hokm" and
     * "handNumber", the same keys onCreateView reads back.
     */
    public static HandScoresDialogFragment newInstance(int hokm, int handNumber,
            Runnable onDismissCallback) {

        HandScoresDialogFragment frag = new HandScoresDialogFragment();

        Bundle args = new Bundle();
        args.putInt("hokm", hokm);
        args.putInt("handNumber", handNumber);

        frag.setArguments(args);

        // A plain Runnable is not a Bundle value, so the callback is kept in a field rather than
        // in the arguments.
        frag.onDismissCallback = onDismissCallback;

        return frag;
    }

    @Override
    public void onStart() {
        // Makes the window as wide as the screen, with height following the content. This is done
        // before super.onStart, which shows the dialog, so the size is in place when it appears.
        WindowManager.LayoutParams params = requireDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        requireDialog().getWindow().setAttributes(params);
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature only works before content is added to the window, which is why it runs
        // here before the fragment's view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // SRC mode replaces every pixel of the window background drawable with opaque white,
        // ignoring the drawable's own colors.
        dialog.getWindow().getDecorView().getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the dialog is closed before the callback runs.
        super.onDismiss(dialog);
        if (onDismissCallback != null)
            onDismissCallback.run();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ir.lorlevio.hokm.R.layout.dialog_tabbed_scores, container, false);

        // requireArguments throws if the fragment was built without newInstance's bundle; getInt
        // gives 0 for a missing key.
        handNumber = requireArguments().getInt("handNumber");
        hokm = requireArguments().getInt("hokm");

        dismissButton = view.findViewById(ir.lorlevio.hokm.R.id.dismiss);
        tabHost = view.findViewById(ir.lorlevio.hokm.R.id.tab);
        viewPager = view.findViewById(ir.lorlevio.hokm.R.id.viewpager);

        dismissButton.setText(GameText.getText(GameText.TextKey.score_dialog_dismiss));
        // localeMode 0 takes the English font; any other value takes the Persian one. Only the
        // English branch changes the top and bottom padding, and left and right stay as inflated.
        if (GameText.localeMode == 0) {
            dismissButton.setTypeface(FontProvider.getInstance(requireContext()).getEnglishRegular());
            int p = (int) getResources().getDimension(
                    ir.lorlevio.hokm.R.dimen.tabbed_score_dismiss_button_top_bottom_padding);
            dismissButton.setPadding(dismissButton.getPaddingLeft(), p, dismissButton.getPaddingRight(),
                    p);
        } else {
            dismissButton.setTypeface(FontProvider.getInstance(requireContext()).getPersianRegular());
        }

        dismissButton.setOnClickListener(this::onDismissClicked);

        String[] titles = new String[] { GameText.getText(GameText.TextKey.scoreboard),
                GameText.getText(GameText.TextKey.last_round) };
        TextView[] tabTextViews = new TextView[2];
        // setup must come before addTab. Both tabs point at the same placeholder id because the
        // page content lives in the ViewPager, not in the tab host.
        tabHost.setup(getContext(), getChildFragmentManager());
        tabHost.addTab(tabHost.newTabSpec("tab1")
                .setIndicator(titles[0])
                .setContent(ir.lorlevio.hokm.R.id.dummy));
        tabHost.addTab(tabHost.newTabSpec("tab2")
                .setIndicator(titles[1])
                .setContent(ir.lorlevio.hokm.R.id.dummy));

        // Assumes exactly two tabs, matching the two-element arrays and the two pager pages.
        for (int i = 0; i < 2; i++) {
            View titleView = tabHost.getTabWidget().getChildAt(i);
            TextView title = titleView.findViewById(android.R.id.title);
            title.setTypeface(GameText.localeMode == 0
                    ? FontProvider.getInstance(requireContext()).getEnglishBold()
                    : FontProvider.getInstance(requireContext()).getPersianRegular());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setAllCaps(false);
            tabTextViews[i] = title;
        }
        // Sampled before any title gets the accent color, so this is the default title color.
        // Nothing here colors the first tab at start, so both titles show this color until the
        // first tab or page change.
        final int tabUnselectedTextColor = tabTextViews[1].getCurrentTextColor();

        // The child fragment manager keeps the pages nested inside this dialog fragment.
        HandScoresPagerAdapter adapter = new HandScoresPagerAdapter(getChildFragmentManager());
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);

        // Swipes drive the tab strip. onPageSelected selects the matching tab, gives its title the
        // accent color, and resets the other title (1 - position).
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                tabHost.setCurrentTab(position);

                tabTextViews[position]
                        .setTextColor(requireContext().getResources().getColor(
                                ir.lorlevio.hokm.R.color.colorAccent));
                tabTextViews[1 - position]
                        .setTextColor(tabUnselectedTextColor);
            }
        });
        tabHost.setOnTabChangedListener(name -> selectTab(tabTextViews, tabUnselectedTextColor, name));
        // Posted so it runs after layout, when the pager has its layout params. The pager then
        // gets 60% of the screen height, e.g. 1920 px gives (int)(1920 * 0.6) = 1152 px. The cast
        // requires the pager's parent to be a ConstraintLayout.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                int h = getResources().getDisplayMetrics().heightPixels;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewPager
                        .getLayoutParams();
                params.height = (int) (h * .6f);
                viewPager.setLayoutParams(params);
            }
        });
        return view;
    }

    public class HandScoresPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both pages are created once in the constructor and returned by index, so getItem accepts
         * only 0 or 1.
         */
        Fragment[] fragments = new Fragment[2];
        String[] titles;

        HandScoresPagerAdapter(FragmentManager fm) {
            super(fm);
            // Reads the outer fragment's hokm, handNumber and onDismissCallback as they are when
            // the adapter is constructed.
            fragments[0] = ScoreboardDialog.newInstance(onDismissCallback);
            fragments[1] = LegacyLastRoundFragment.newInstance(hokm, handNumber, onDismissCallback);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        void setTitles(String[] titles) {
            this.titles = titles;
        }
    }
}
