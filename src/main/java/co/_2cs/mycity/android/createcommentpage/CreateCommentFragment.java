/*
 * Fragment showing the comment form. Each tap on the footer button passes the typed text and two
 * status flags to the presenter, which answers through the CreateCommentView methods with toasts,
 * login navigation, a progress dialog or closing the activity.
 */
package co._2cs.mycity.android.createcommentpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.loginpage.LoginActivity;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.CreateCommentFragmentBinding;

public class CreateCommentFragment extends MyCityBaseView<CreateCommentPresenter> implements CreateCommentView {

    private CreateCommentFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CreateCommentFragmentBinding.inflate(inflater, container, false);
        // The text is read at tap time. The resolved and anonymous flags come from overridable
        // hooks, so subclasses can change them without changing this listener.
        binding.commentFragmentComment.setOnClickListener(v -> presenter.onCommentClicked(binding.commentFragmentDescription.getText().toString(),
                getResolvedStatus(),
                getAnonymousStatus()));

        return binding.getRoot();
    }

    @Override
    public void showEmptyCommentWarning() {
        Toast.makeText(getContext(), R.string.create_comment_description_is_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showExceedCommentLengthWarning() {
        Toast.makeText(getContext(), R.string.comment_description_cannot_have_more_than_300_characters, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPostCommentSuccessful() {
        Toast.makeText(getContext(), R.string.post_comment_successfully, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToLoginPage() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void setFooterButtonDisplayText(boolean isLogged) {
        // While logged out the same button shows the login label, and the presenter sends a tap to
        // the login page instead of posting.
        binding.commentFragmentComment.setText(isLogged ? getString(R.string.create_comment_page_comment) : getString(R.string.login));
    }

    @Override
    public void dismiss() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showCommentProgressingDialog() {
        showProgressDialog(false, getString(R.string.sending_comment));
    }

    /**
     * Always false here, so comments are posted with the user's identity unless a subclass
     * overrides this.
     */
    protected boolean getAnonymousStatus(){
        return false;
    }

    /**
     * With resolved always false here, the presenter rejects an empty comment.
     */
    protected boolean getResolvedStatus(){
        return false;
    }
}
