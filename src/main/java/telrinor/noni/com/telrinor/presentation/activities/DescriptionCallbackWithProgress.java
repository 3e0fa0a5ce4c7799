/*
 * Success listener for a translated description string that also ends a progress indication. It
 * hides the owning VocabTermActivity's progress bar, then shows the description result view with
 * the translated text. It pairs with translation requests that show the progress bar before they
 * start.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

class DescriptionCallbackWithProgress implements OnSuccessListener<String> {

    final VocabTermActivity activity;

    DescriptionCallbackWithProgress(VocabTermActivity vocabTermActivity) {

        activity=vocabTermActivity;
    }

    public void showDescriptionTextHidingProgress(String s) {

        activity.getProgressBar().setVisibility(View.GONE);
        activity.getDescriptionResultView().setVisibility(View.VISIBLE);
        activity.getDescriptionResultView().setText(s);

    }



        @Override
    public void onSuccess(String s) {
        showDescriptionTextHidingProgress(s);
    }
}
