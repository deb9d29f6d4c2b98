/*
 * Shows a list of articles, each with a title and introduction in one styled text, a comment
 * count, a date and an optional thumbnail. A tap opens the article web view with that article's
 * id. When a custom header view is present, every position outside the article range is bound as a
 * header. That header shows the RecommendSection banner and a description with a leading icon. The
 * header data and article list are changed through the setters and add/clear methods, and only
 * addArticles refreshes the list itself.
 */
package cn.pririrex.www.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.entities.RecommendInfo;
import cn.pririrex.www.entities.RecommendSection;
import cn.pririrex.www.utils.CommonUtils;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Article list with an optional paging header. When customHeaderView is set, position 0 is not an article and
 * article indexes shift down by one.
 */
public class IndustryArticleAdapter extends UltimateViewAdapter {

    private List<RecommendInfo> articles;
    private RecommendSection headerInfo;
    private Context context;
    private com.androidquery.callback.ImageOptions imageQuery;

    public IndustryArticleAdapter(Context context, List<RecommendInfo> articles) {
        super();
        this.context = context;
        // The returned bitmap is discarded. The call places the default background in AQuery's
        // cache, which the header binding later reads with getCachedImage.
        new AQuery(this.context).getCachedImage(R.drawable.default_background);
        this.articles = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_original_article_layout, parent, false);
        return getViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        return articles.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AQuery aquery = new AQuery(holder.itemView);
        // With customHeaderView set, positions 1 to size are articles; with customHeaderView null, positions 0 to size-1 are.
        // All other positions take the header branch. With customHeaderView set and 3 articles, positions 1 to 3
        // map to articles 0 to 2.
        if (position < getItemCount() && (customHeaderView != null && position <= articles.size() || (customHeaderView == null && position < articles.size())) && (customHeaderView == null || position > 0)) {

            if (customHeaderView != null) {
                position--;
            }

            // A final copy of the shifted index is taken for the click listener, since position
            // itself is reassigned above.
            final int articlePosition = position;

            aquery.id(R.id.itemDetailNews).clicked(new View.OnClickListener() {
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ArticleWebviewActivity.class)
                            .putExtra("webview_params", articles.get(articlePosition).get_id()));
                }
            });
            // The comment count label is the CommentCount string followed by the number.
            aquery.id(R.id.tvCommentCount).visibility(View.VISIBLE).text(this.context.getString(R.string.CommentCount) + this.articles.get(position).getCommentCount());
            String title = this.articles.get(position).getTitle();
            if (title != null) {
                // Full-width parentheses in titles become ASCII ones. Null titles skip this step.
                title = replaceAll("）", ")", title);
                title = replaceAll("（", "(", title);
            }
            String subText = this.articles.get(position).getIntroduction();
            // A null title or introduction is written into the text as "null" by string
            // concatenation, and the styling below is skipped. The span starts at ss.length() -
            // subText.length(). For title "AB" and introduction "xyz" the text is "AB\nxyz"
            // (length 6), so characters 3–6 get size 15 dp and the EntranceGrad color.
            SpannableString ss = new SpannableString(title + "\n" + subText);
            if (title != null && subText != null) {
                ss.setSpan(new AbsoluteSizeSpan(15, true), ss.length() - subText.length(), ss.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(aquery.getContext().getResources()
                                .getColor(R.color.EntranceGrad)),
                        ss.length() - subText.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            aquery.id(R.id.tvTitle).getTextView().setText(ss);

            // The empty-string prefix turns the submit time into text, and a null time shows as
            // "null".
            aquery.id(R.id.tvDate).text("" + articles.get(position).getSubmitTime());
            // Articles without a thumbnail hide the image view. Otherwise the relative path is
            // completed into a full URL and loaded, with the placeholder also used on error.
            if (articles.get(position).getThumbnail() == null)
                aquery.id(R.id.ivNewsImage).visibility(View.GONE);
            else
                com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(CommonUtils.completeImageUrl(articles.get(position).getThumbnail()))
                        .asBitmap().placeholder(R.drawable.news_image_place_holder)
                        .error(R.drawable.news_image_place_holder).into(aquery.id(R.id.ivNewsImage).getImageView());
        } else {
            // paging header
            if (headerInfo != null) {
                // Without a banner, the cached default background is shown instead of a network
                // image.
                if (headerInfo.getBanner() != null) {
                    if (aquery.id(R.id.view_photo_header_imageView).getImageView() != null)
                        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                                .load(CommonUtils.completeImageUrl(headerInfo.getBanner()))
                                .asBitmap().placeholder(R.drawable.default_background)
                                .error(R.drawable.default_background)
                                .into(aquery.id(R.id.view_photo_header_imageView).getImageView());
                } else {
                    aquery.id(R.id.view_photo_header_imageView).image(aquery.getCachedImage(R.drawable.default_background));
                }

                // The first character of "换  " is covered by an ImageSpan on range 0–1, so the
                // synopsis icon is drawn in its place ahead of the description.
                String info = "换  " + headerInfo.getDesc();
                SpannableString ss = new SpannableString(info);
                ImageSpan span = new ImageSpan(context, aquery.getCachedImage(R.drawable.original_synopsis), ImageSpan.ALIGN_BASELINE);
                ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                aquery.id(R.id.view_photo_header_textView).text(ss);
            }
        }
    }

    /**
     * from is compiled as a regular expression, so characters with regex meaning would need
     * escaping. source must be non-null.
     */
    public String replaceAll(String from, String to, String source) {
        return Pattern.compile(from).matcher(source).replaceAll(to);
    }

    public void setHeaderInfo(RecommendSection headerInfo) {
        this.headerInfo = headerInfo;
    }

    public void clearHeaderInfo() {
        this.headerInfo = null;
    }

    public void addArticles(List<RecommendInfo> list) {
        this.articles.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView. A following addArticles call triggers the refresh.
     */
    public void clearArticles() {
        this.articles.clear();
    }

    /**
     * Takes an index into the article list, not an adapter position, so callers must remove the
     * header offset themselves.
     */
    public RecommendInfo getArticle(int position) {
        return articles.get(position);
    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
        }
    }
}
