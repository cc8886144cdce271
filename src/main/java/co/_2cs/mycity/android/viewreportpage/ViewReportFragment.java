/*
 * Displays one report as a list header and its comments as rows of a single ListView, acting as
 * the view for ViewReportPresenter. The presenter first delivers base URLs through
 * setMyCityPrefixUrl and setResolveImageBaseUrl. These fill the image URL fields and create the
 * comment list and adapter, so they must come before setReport and setComments.
 * ReportItemViewHolder binds the report fields, and CommentAdapter binds each comment through a
 * CommentViewHolder cached in the row's tag. All images are loaded with Glide from a base URL plus
 * an id or path. The comment button calls the presenter, which then calls navigateToCommentPage.
 */
package co._2cs.mycity.android.viewreportpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.createcommentpage.CreateCommentActivity;
import co._2cs.mycity.android.loginpage.LoginActivity;
import co._2cs.mycity.android.model.Comment;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.utils.ReportUtils;
import co._2cs.mycity.android.utils.ViewUtils;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.ViewReportCommentItemBinding;
import co.pelmelio.base.mycity.android.databinding.ViewReportFragmentBinding;
import co.pelmelio.base.mycity.android.databinding.ViewReportItemInnerBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class ViewReportFragment extends MyCityBaseView<ViewReportPresenter> implements ViewReportView {

	private ViewReportFragmentBinding binding;

	//Consider separating these Strings into ViewReportStrings/Presenter, so String logic won't be in layout.
	// Refactor it properly with MVP.
	private String reportImageUrl;
	/**
	 * This is the resolve-image base URL followed by a string resource; only the rehabilitation
	 * image path is appended to it.
	 */
	private String resolveImageUrl;

	/**
	 * Recreated on each setReport call; its root view becomes the list header.
	 */
	private ReportItemViewHolder reportItemViewHolder;
	/**
	 * Shared by reference with commentAdapter, so setComments changes this list in place. Null
	 * until setMyCityPrefixUrl runs.
	 */
	private List<Comment> comments;
	private CommentAdapter commentAdapter;
	/**
	 * Prefix for comment images; each row appends its comment id.
	 */
	private String commentImageUrl;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned root view to the
		// container itself.
		binding = ViewReportFragmentBinding.inflate(layoutInflater, viewGroup, false);

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return binding.getRoot();
	}

	private void initReportCommentAdapter() {

		// A fresh list each time, so comments shown earlier are dropped whenever the prefix is set
		// again.
		comments = new LinkedList<>();
		// The adapter keeps the commentImageUrl value passed here, so it is built once the prefix
		// is set.
		commentAdapter = new CommentAdapter(getContext(), comments, commentImageUrl);
		// Replaces any adapter the list had before.
		binding.reportDetailList.setAdapter(commentAdapter);
	}

	@Override
	public void navigateToLogin() {
		// Opens the login screen on top of this one without finishing the hosting activity.
		Intent intent = new Intent(getContext(), LoginActivity.class);
		getContext().startActivity(intent);
	}

	@Override
	public void showGettingReportProgressingDialog() {
		// The presenter dismisses both progress dialogs with hideProgressDialog when a call
		// succeeds.
		showProgressDialog(false, getString(R.string.view_report_getting_report));
	}

	@Override
	public void showGettingCommentsProgressingDialog() {
		showProgressDialog(false, getString(R.string.view_report_getting_comments));
	}

	@Override
	public void setReport(Report report) {
		// This relies on reportImageUrl and resolveImageUrl already being set. Otherwise the image
		// addresses would begin with the text null.
		reportItemViewHolder = new ReportItemViewHolder(LayoutInflater.from(getContext()),getContext(), presenter);
		reportItemViewHolder.setData(report, reportImageUrl, resolveImageUrl);
		// The report is a list header, so it scrolls together with the comments below it.
		setHeaderForListView(reportItemViewHolder.getView());
	}

	@Override
	public void setComments(List<Comment> comments) {
		// Refills the adapter's own list instead of assigning a new one, because the adapter holds
		// that list. notifyDataSetChanged then redraws the rows.
		this.comments.clear();
		this.comments.addAll(comments);
		commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void navigateToCommentPage(UUID reportId) {
		Intent intent = new Intent(getContext(), CreateCommentActivity.class);
		// A UUID is Serializable, so putExtra stores it as a serializable extra under the literal
		// key "reportId".
		intent.putExtra("reportId", reportId);
		startActivity(intent);
	}

	@Override
	public void setMyCityPrefixUrl(String myCityPrefixUrl) {

		// Both bases are the prefix followed by a string resource. ReportItemViewHolder and
		// CommentAdapter append an id to them.
		this.reportImageUrl = myCityPrefixUrl + getString(R.string.my_city_report_image_url);
		this.commentImageUrl = myCityPrefixUrl + getString(R.string.my_city_comment_image_url);
		initReportCommentAdapter();
	}

	@Override
	public void setResolveImageBaseUrl(String resolveImageBaseUrl) {
		// The resolve image uses its own base URL from preferences, not the city prefix.
		this.resolveImageUrl = resolveImageBaseUrl + getString(R.string.view_report_resolve_image);
	}

	/**
	 * Inflates the report header once and binds a Report into it. The presenter reference supplies
	 * report type names and receives comment button clicks.
	 */
	static class ReportItemViewHolder {
		private final ViewReportItemInnerBinding binding;
		private final Context context;
		private final ViewReportPresenter viewReportPresenter;

		public ReportItemViewHolder(LayoutInflater layoutInflater, Context context, ViewReportPresenter viewReportPresenter) {
			binding = ViewReportItemInnerBinding.inflate(layoutInflater);
			this.context = context;
			this.viewReportPresenter = viewReportPresenter;
		}

		public void setData(Report report, String reportImageUrl, String resolveImageBaseUrl) {

			binding.reportDetailLocationText.setText(report.getAddress());
			binding.reportDetailTimeText.setText(ViewUtils.formattedDateFromTimestamp(report.getTimestamp(), context));
			binding.reportDetailTitle.setText(report.getTitle());
			binding.reportDetailDescription.setText(report.getDescription());
			binding.reportDetailInputAddress.setText(report.getInputAddress());
			// The presenter translates the numeric type code; an unknown code shows an empty
			// string.
			binding.reportDetailIrregularity.setText(viewReportPresenter.getReportTypeName(report.getReportTypeCode()));
			// Anonymous reports show a localised placeholder instead of the author name.
			binding.reportDetailChecked.setText(report.isAnonymous() ? context.getString(R.string.view_report_anonymous) : report.getAuthor());
			// For an unknown status code, the status text keeps whatever the layout gave it.
			ReportUtils.applyReportStatus(context, binding.reportDetailStatus, report.getReportStatusCode());

			// The report image address is the base plus the report's UUID string. fitCenter scales
			// the image to fit the view while keeping its aspect ratio.
			Glide.with(context)
					.load(reportImageUrl + report.getId().toString())
					.apply(new RequestOptions().fitCenter())
					.into(binding.reportDetailReportImage);

			// The resolved image loads only when the report has an external rehabilitation image
			// path; otherwise that view is left untouched.
			if (report.getExternalRehabilitationImagePath() != null) {
				Glide.with(context)
						.load(resolveImageBaseUrl + report.getExternalRehabilitationImagePath())
						.apply(new RequestOptions().fitCenter())
						.into(binding.reportDetailReportResolvedImage);
			}
			// The click is forwarded to the presenter, which ignores it while no report is set.
			binding.reportDetailCreateComment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					viewReportPresenter.onCommentClicked();
				}
			});
		}

		public View getView() {
			return binding.getRoot();
		}
	}

	/**
	 * Each call adds one more header view to the list.
	 */
	protected void setHeaderForListView(View header) {
		binding.reportDetailList.addHeaderView(header);
	}

	/**
	 * Renders comments from a single row layout. It holds the fragment's comments list, so changes
	 * there appear after notifyDataSetChanged.
	 */
	static class CommentAdapter extends ArrayAdapter<Comment> {
		private final List<Comment> comments;
		private final String commentImageUrl;
		private final LayoutInflater inflater;

		public CommentAdapter(Context context, List<Comment> comments, String commentImageUrl) {
			super(context, R.layout.view_report_comment_item, comments);
			this.comments = comments;
			this.commentImageUrl = commentImageUrl;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			CommentViewHolder holder;
			// A recycled row already carries its CommentViewHolder in its tag, so binding happens
			// only once per inflated row.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_report_comment_item, parent, false);
				holder = new CommentViewHolder(ViewReportCommentItemBinding.bind(convertView), getContext());
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder) convertView.getTag();
			}

			// Every call rebinds all fields, because a recycled row still shows the previous
			// comment's data.
			holder.setData(comments.get(position), commentImageUrl);

			return convertView;
		}

		public static class CommentViewHolder {
			private final ViewReportCommentItemBinding binding;
			private final Context context;

			public CommentViewHolder(ViewReportCommentItemBinding binding, Context context) {
				this.binding = binding;
				this.context = context;
			}

			/**
			 * reportCommentUrl is the comment image base; the comment id is appended to form the
			 * image address.
			 */
			public void setData(Comment comment, String reportCommentUrl) {

				binding.reportDetailCommentAuthor.setText(comment.isAnonymous() ?
						context.getString(R.string.view_report_anonymous) :
						comment.getAuthor());

				binding.reportDetailCommentTime.setText(
						ViewUtils.formattedDateFromTimestamp(comment.getTimestamp(), context));

				binding.reportDetailCommentMessage.setText(comment.getContent());

				// Glide replaces any earlier request on the same image view, so a recycled row
				// gets the image for its new comment.
				Glide.with(context)
						.load(reportCommentUrl + comment.getId().toString())
						.apply(new RequestOptions().fitCenter())
						.into(binding.reportDetailCommentImage);
			}
		}
	}
}
