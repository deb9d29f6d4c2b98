/*
 * RecyclerView adapter for circle post lists. getItemViewType picks a type for each item: the
 * injected advert placeholder, chat posts (type 1), football or basketball plan posts (type 2 with
 * jczq or jclq data), or whatever CirclePostViewHelper reports for the rest. onCreateViewHolder
 * and onBindViewHolder dispatch on that type or on the holder class. The list passed in is kept
 * as-is, so setAdvert, addItems and event replacements change the caller's list too. An RxBus
 * subscription, opened at construction and reopened on attach and closed on detach, swaps in the
 * updated post whenever a PostUpdateEvent carries an item with a matching id. Static binding
 * adapters format odds cells, scores, handicaps and user titles.
 */
package cn.pririrex.www.fragments;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pririrex.www.adapters.CirclePostViewHelper;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.events.PostUpdateEvent;
import cn.pririrex.www.events.RxBus;
import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.views.CirclePostItemBaseViewHolder;

import com.app.vipc.R;
import com.app.vipc.databinding.CircleAdvertItemLayoutBinding;
import com.app.vipc.databinding.CirclePostItemBinding;
import com.app.vipc.databinding.JclqBetDisplayBinding;
import com.app.vipc.databinding.JczqBetDisplayBinding;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class MyCirclePlanRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_JCZQ = 1;
    public static final int TYPE_JCLQ = 2;
    /**
     * Negative, unlike the other two constants, and returned only for the placeholder whose id is
     * "advert".
     */
    public static final int TYPE_ADVERT = -100;

    /**
     * Plain holder for the advert row; its binding is filled once, when it is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Adds the football plan binding to the common post binding, so onBindViewHolder can tell plan
     * posts apart by holder class.
     */
    public static class JczqViewHolder extends CirclePostItemBaseViewHolder {

        private JczqBetDisplayBinding jczqBinding;

        public JczqViewHolder(View view, CirclePostItemBinding dataBinding, JczqBetDisplayBinding jczqBinding) {
            super(view, dataBinding);
            this.jczqBinding = jczqBinding;
        }

        @Override
        public CirclePostItemBinding getPostBinding() {
            return postBinding;
        }

        public JczqBetDisplayBinding getJczqBinding() {
            return jczqBinding;
        }
    }

    public static class JclqViewHolder extends CirclePostItemBaseViewHolder {

        private JclqBetDisplayBinding jclqBinding;

        public JclqViewHolder(View view, CirclePostItemBinding dataBinding, JclqBetDisplayBinding jclqBinding) {
            super(view, dataBinding);
            this.jclqBinding = jclqBinding;
        }

        @Override
        public CirclePostItemBinding getPostBinding() {
            return postBinding;
        }

        public JclqBetDisplayBinding getJclqBinding() {
            return jclqBinding;
        }
    }

    protected CirclePostViewHelper typeDelegate;
    /**
     * The caller's list itself, not a copy; getItemCount treats null as empty.
     */
    protected final List<CircleBasePostItemInfo> items;
    protected MyCircleChatItemBindHandler chatBindHandler;
    /**
     * Set by setAdvert and read only when an advert holder is created, so an advert holder keeps
     * the advert it had at creation.
     */
    private AdvertInfo advertInfo;
    private boolean showPlan;
    /**
     * The one-argument constructor leaves this true and the other display flags false.
     */
    private boolean showHeader = true;
    private boolean enableTitle = false;
    private boolean showDetail;
    private boolean showImage;
    private Subscription busSubscription;

    public MyCirclePlanRecyclerViewAdapter(List<CircleBasePostItemInfo> postItems) {
        items = initItems(postItems);
    }

    public MyCirclePlanRecyclerViewAdapter(List<CircleBasePostItemInfo> postItems, boolean showPlan, boolean showHeader, boolean showDetail, boolean showImage) {

        this.items = initItems(postItems);
        this.showPlan = showPlan;
        this.showHeader = showHeader;
        this.showDetail = showDetail;
        this.showImage = showImage;
    }

    /**
     * Both constructors run this, so the delegate and the chat handler exist before any binding.
     * Each adapter subscribes to RxBus until it is detached from its RecyclerView, and matching
     * PostUpdateEvents replace items in this list.
     */
    private List<CircleBasePostItemInfo> initItems(List<CircleBasePostItemInfo> postItems) {
        //只用一个委托就OK了（也可以多几个，只需要改一下getItemViewType方法就好）
        typeDelegate = new CirclePostViewHelper();
        chatBindHandler = new MyCircleChatItemBindHandler();
        // The lambda captures postItems, which is the same object later stored in items.
        busSubscription = RxBus.getInstance().toObservable().subscribe(event -> handleEvent(postItems, event));
        return postItems;
    }

    /**
     * Returns null if no branch builds a holder, for example when the chat handler finds its stub
     * already inflated.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_ADVERT:
                CircleAdvertItemLayoutBinding advertBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_advert_item_layout, parent, false);
                advertBinding.setAdvert(advertInfo);
                advertBinding.executePendingBindings();
                viewHolder = new ViewHolder(advertBinding.getRoot());
                break;
            default:
                CirclePostItemBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.circle_post_item_layout, parent, false);
                // The display flags are copied into each new binding at creation time, not at bind
                // time.
                dataBinding.setShowPlan(showPlan);
                dataBinding.setShowHeader(showHeader);
                dataBinding.setShowDetail(showDetail);
                dataBinding.setShowImage(showImage);
                dataBinding.setShowFooter(isDetailMode());
                // Rows in the detail subclass are made non-clickable, and the chat handler is told
                // to build its three-row detail holder.
                if(this instanceof CirclePostDetailRecyclerViewAdapter) {
                    dataBinding.getRoot().setClickable(false);
                }

                switch (viewType) {
                    case TYPE_JCZQ:
                        // The binding was just inflated, so the stub is normally not yet inflated
                        // and this holder is built.
                        if (!dataBinding.shareFootballPlanStub.isInflated()) {
                            JczqBetDisplayBinding jczqBinding = DataBindingUtil.bind(dataBinding.shareFootballPlanStub.getViewStub().inflate());
                            viewHolder = new JczqViewHolder(dataBinding.getRoot(), dataBinding, jczqBinding);
                        }
                        break;
                    case TYPE_JCLQ:
                        if (!dataBinding.shareBasketballPlanStub.isInflated()) {
                            JclqBetDisplayBinding jclqBinding = DataBindingUtil.bind(dataBinding.shareBasketballPlanStub.getViewStub().inflate());
                            viewHolder = new JclqViewHolder(dataBinding.getRoot(), dataBinding, jclqBinding);
                        }
                        break;

                    case MyCircleChatItemBindHandler.CHAT_VIEW_TYPE:
                        viewHolder = chatBindHandler.createViewHolder(dataBinding, (this instanceof CirclePostDetailRecyclerViewAdapter) ? true : false);
                        break;
                    default:
                        viewHolder = this.typeDelegate.createViewHolder(dataBinding, viewType);
                        break;
                }

                break;
        }

        return viewHolder;
    }

    /**
     * A null content makes this a no-op. Otherwise a placeholder with id "advert" is inserted at
     * index 3, or appended when fewer than 3 items exist. For example, 10 items put it fourth and
     * 2 items put it last. Each call adds another placeholder.
     */
    public void setAdvert(AdvertInfo advert) {
        if (advert.getContent() != null) {
            CircleBasePostItemInfo circleBasePostItemInfo = new CircleBasePostItemInfo();
            circleBasePostItemInfo.set_id("advert");
            this.advertInfo = advert;
            if (getItemCount() < 3) {
                items.add(circleBasePostItemInfo);
            } else {
                items.add(3, circleBasePostItemInfo);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Any exception, such as an out-of-range position, is printed and type 0 is returned;
     * onCreateViewHolder then hands type 0 to the delegate.
     */
    @Override
    public int getItemViewType(int position) {

        int type = 0;
        try {
            if ("advert".equals(items.get(position).get_id())) {
                type = TYPE_ADVERT;
            } else if (items.get(position).getType() == 1) {
                type = MyCircleChatItemBindHandler.CHAT_VIEW_TYPE;
            } else if (items.get(position).getType() == 2) {

                CircleBasePostItemInfo item = items.get(position);

                // A type-2 item with neither basketball nor football data falls back to the
                // delegate's type; basketball data is checked first.
                if (item.getJclq() != null) {
                    type = TYPE_JCLQ;
                } else if (item.getJczq() != null) {
                    type = TYPE_JCZQ;
                } else {
                    type = typeDelegate.getItemType(item);
                }

            } else {
                type = typeDelegate.getItemType(items.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    /**
     * The sheet subclass forces the post content visible on every bind, before the type-specific
     * binding.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if(this instanceof CircleSheetPlanRecyclerViewAdapter){
            if(holder instanceof CirclePostItemBaseViewHolder) {
                CirclePostItemBaseViewHolder baseViewHolder = (CirclePostItemBaseViewHolder) holder;
                baseViewHolder.getPostBinding().setShowContent(true);
            }
        }

        if (holder instanceof JczqViewHolder) {

            CircleBasePostItemInfo item = items.get(position);
            JczqViewHolder myHolder = (JczqViewHolder) holder;
            myHolder.getPostBinding().setPostItem(item);
            myHolder.getPostBinding().executePendingBindings();
            // Only the first game is shown. Holders of this class are only created for items whose
            // jczq is non-null, and the games list must hold at least one entry.
            myHolder.getJczqBinding().setGames(item.getJczq().getGames().get(0));
            myHolder.getJczqBinding().setLabel(item.getJczq().getStatus());
            myHolder.getJczqBinding().executePendingBindings();
        } else if (holder instanceof JclqViewHolder) {
            CircleBasePostItemInfo item = items.get(position);
            JclqViewHolder myHolder = (JclqViewHolder) holder;
            myHolder.getPostBinding().setPostItem(item);
            myHolder.getPostBinding().executePendingBindings();
            myHolder.getJclqBinding().setGames(item.getJclq().getGames().get(0));
            myHolder.getJclqBinding().setLabel(item.getJclq().getStatus());
            myHolder.getJclqBinding().executePendingBindings();
        } else if (holder instanceof MyCircleChatItemBindHandler.ViewHolder) {

            // The chat handler fills the grid and image rows; the position and adapter are passed
            // along as well.
            chatBindHandler.bindViewHolder((MyCircleChatItemBindHandler.ViewHolder) holder, items.get(position), position, MyCirclePlanRecyclerViewAdapter.this);
        } else {
            typeDelegate.bindViewHolder(holder, position, items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The constructor's subscription is reused on the first attach; a new one is opened only
        // after a detach has ended the previous one.
        if (busSubscription == null || busSubscription.isUnsubscribed()) {
            busSubscription = RxBus.getInstance().toObservable().subscribe(event -> handleEvent(items, event));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops event handling while detached; the field keeps the ended subscription, so the next
        // attach can see it is unsubscribed.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
    }

    /**
     * Feeds setShowFooter for each new post binding; subclasses override it to show the footer.
     */
    protected boolean isDetailMode() {
        return false;
    }

    public void addItems(List<CircleBasePostItemInfo> items) {
        // Appends to the shared list and redraws everything; any advert placeholder stays where it
        // was.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public String getLastId() {
        // Returns the id of the last item, or an empty string for a null or empty list. If
        // setAdvert appended its placeholder, this returns "advert".
        return items != null && !items.isEmpty() ? items.get(items.size() - 1).get_id() : "";
    }

    /**
     * Data Binding Adapter
     */
    @BindingAdapter({"bind:data", "bind:status", "bind:bonus"})
    public static void bindStatusBackground(final TextView view, List<String> data, final String status, final String bonus) {

        // Resets the cell first: text ending in "0.0" gets the disabled background, anything else
        // white. Then, if the view's tag is in data, status restyles it: "init" red, "done"
        // greyed, "bonus" the win background only when bonus equals the tag. For example, tag "3"
        // with data ["3"], status "bonus" and bonus "3" gives win_bg. contains emits a single
        // boolean, and with no scheduler it runs synchronously inside this call.
        if (view.getText().toString().endsWith("0.0")) {
            view.setBackgroundResource(R.color.disableBg);
            view.setTextColor(view.getResources().getColor(R.color.textBlack));
        } else {
            view.setBackgroundResource(android.R.color.white);
            view.setTextColor(view.getResources().getColor(R.color.textBlack));
        }

        if (data == null) return;
        final String type = (String) view.getTag();
        Observable.from(data).contains(type).subscribe(new Action1() {
            @Override
            public void call(Object t) {
                if ((boolean) t) {
                    switch (status) {
                        case "init":
                            view.setBackgroundResource(R.color.red);
                            view.setTextColor(view.getResources().getColor(android.R.color.white));
                            break;
                        case "done":
                            view.setBackgroundResource(R.color.oddStyle);
                            view.setTextColor(view.getResources().getColor(R.color.textGrey));
                            break;
                        case "bonus":
                            if (bonus.equals(type)) {
                                view.setBackgroundResource(R.drawable.win_bg);
                                view.setTextColor(view.getResources().getColor(R.color.textGrey));
                            } else {
                                view.setBackgroundResource(R.color.oddStyle);
                                view.setTextColor(view.getResources().getColor(R.color.textGrey));
                            }
                            break;
                    }
                }
            }
        });

    }

    /**
     * "init" shows VS in grey; "bonus" and "done" show the score, e.g. 2 and 1 give "2:1" in red.
     * A null or any other status leaves the text as it was.
     */
    @BindingAdapter({"bind:homeGoal", "bind:guestGoal", "bind:status"})
    public static void bindScore(TextView view, int home, int guest, String status) {
        if (status != null) {
            switch (status) {
                case "init":
                    view.setTextColor(view.getResources().getColor(R.color.textGrey));
                    view.setText("VS");
                    break;
                case "bonus":
                case "done":
                    view.setTextColor(view.getResources().getColor(R.color.textNewRed));
                    view.setText(home + ":" + guest);
                    break;

            }
        }
    }

    /**
     * Type 1 keeps decimals and other types truncate toward zero. Positive values get "+" and red,
     * others stay green. Examples: type 1 with 1.5 gives "+1.5" in red; type 0 with -1.5 gives
     * "-1" in green; 0 gives "0" in green. The colour span covers the space and the number after
     * the name.
     */
    @BindingAdapter({"bind:text_name", "bind:match_concede", "bind:type"})
    public static void bindConcede(TextView view, String name, double score, int type) {
        int color = view.getContext().getResources().getColor(R.color.BgGreen3);
        String content;
        switch (type) {
            case 1:

                if (score > 0) {
                    content = "+" + score;
                } else {
                    content = score + "";
                }
                break;

            default:
                if (score > 0) {
                    content = "+" + (int) score;
                } else {
                    content = (int) score + "";
                }
                break;
        }

        if (content.contains("+")) {
            color = view.getContext().getResources().getColor(R.color.textNewRed);
        }

        SpannableString spannableString = new SpannableString(name + " " + content);
        String nam = name == null ? "" : name;
        spannableString.setSpan(new ForegroundColorSpan(color), nam.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        view.setText(spannableString);
    }

    /**
     * Rankings above 3 append four spaces and the number, and the digits are coloured red. For
     * example, desc "X" with ranking 12 gives "X    12" with red on the last two characters.
     * Ranking 3 or less shows the desc alone, and a missing title clears the text.
     */
    @BindingAdapter(value = "bind:info")
    public static void bindUserTitle(TextView view, CircleBasePostItemInfo info) {
        if (info != null && info.getUserTitle() != null && info.getUserTitle().getTitle() != null) {
            CircleBasePostItemInfo.Title title = info.getUserTitle().getTitle();
            String rankingTxt = "" + title.getRanking();
            String name = (title.getRanking() > 3) ? title.getDesc() + "    " + title.getRanking() : title.getDesc();
            SpannableString spannableString = new SpannableString(name);
            if (title.getRanking() > 3) {
                spannableString.setSpan(new ForegroundColorSpan(MyApplication.context.getResources().getColor(R.color.red)), spannableString.length() - rankingTxt.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
            view.setText(spannableString);
        } else {
            view.setText(null);
        }
    }

    public void setShowFrom(boolean showFrom) {
        // Forwards to the shared chat handler, so the setting applies to chat rows bound
        // afterwards.
        chatBindHandler.setShowFrom(showFrom);
    }

    //----------------- handle post update events

    private void handleEvent(final List list, final Object event) {
        // Other bus events are ignored; every list entry whose id matches the event's post is
        // replaced.
        if (event instanceof PostUpdateEvent) {
            final PostUpdateEvent eventUpdate = (PostUpdateEvent) event;
            Observable.from((List<CircleBasePostItemInfo>) list).filter(item -> isSameItem(eventUpdate, item)).subscribe(item -> replaceItem(list, eventUpdate, item));
        }
    }

    /**
     * Both ids must be non-null and equal, so items without an id are never replaced.
     */
    static Boolean isSameItem(PostUpdateEvent event, CircleBasePostItemInfo item) {
        return event.getPostItem() != null && item.get_id() != null && item.get_id().equals(event.getPostItem().get_id()) ? true : false;
    }

    final void replaceItem(List list, final PostUpdateEvent event, CircleBasePostItemInfo item) {
        // indexOf finds the matching entry, which is then swapped for the event's post object. set
        // keeps the list size, so the iteration in handleEvent sees no structural change; each
        // replacement triggers a full refresh.
        list.set(list.indexOf(item), event.getPostItem());
        notifyDataSetChanged();
    }
}
