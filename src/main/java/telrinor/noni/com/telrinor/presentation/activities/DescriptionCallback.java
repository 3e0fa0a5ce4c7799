/*
 * Success listener for a translated description string: it makes the owning VocabTermActivity's
 * description result view visible and puts the translated text into it, leaving the progress bar
 * as it is.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

class DescriptionCallback implements OnSuccessListener<String>{
    final VocabTermActivity activity;
    DescriptionCallback(VocabTermActivity vocabTermActivity){
        activity=vocabTermActivity;
    }

    public void showDescriptionText(String s) {
        activity.getDescriptionResultView().setVisibility(View.VISIBLE);
        activity.getDescriptionResultView().setText(s);
    }

    @Override
    public void onSuccess(String s) {
        showDescriptionText(s);
    }
}
