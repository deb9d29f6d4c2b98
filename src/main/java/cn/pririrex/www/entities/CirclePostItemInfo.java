/*
 * Carries one post in a circle feed: author, content, images, counters and optional shared
 * solution or article. It also carries flags that mark the entry as a header, a top item or a
 * broadcast. getItemType turns these fields into one Type constant through a fixed order of
 * checks, so setters that change flags or content can change how the entry is classed. INDEX and
 * POST_ITEM_INFO are string key constants.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CirclePostItemInfo implements Serializable {

	/**
	 * Each item the feed can show maps to one of these constants, and getItemType is the code
	 * shown here that picks among them.
	 */
	public enum Type { HEADER, TEXT, SHARE_SOCCER_PLAN, RECOMMEND_FOCUS, TEXT_IMAGES, SHARE_ARTICLE, ONE_TEXT_IMAGE, SHARE_SSQ_DLT_PLAN, FUCAI_3D, SHARE_BASKETBALL_PLAN, CIRCLE_TYPE, PL3};
	public static final String INDEX = "index";
	public static final String POST_ITEM_INFO = "post_item_info";

	protected String _id;
	protected String uid;
	protected String avatar;
	protected String nickname;
	protected long submitTime;
	protected String icon;
	protected String content;
	protected int commentCount;
	protected boolean isTop;
	protected int typeId;
	/**
	 * Plain image strings, whose non-emptiness alone decides the image types in getItemType.
	 * images2 only chooses between the two image types.
	 */
	protected String[] images;
	protected boolean isSupport;
	protected int wonderful;
	/**
	 * When set, the solution's getType() must return a non-null string, because getItemType calls
	 * equals on it.
	 */
	private CircleSolutionPostItemInfo solution;
	private String introduction;

	public ImageInfo[] getImages2() {
		return images2;
	}

	protected ImageInfo[] images2;

	protected boolean isBroadcast;
	protected ShareArticle article;
	private boolean isTopItem;

	public boolean isHeader() {
		return isHeader;
	}

	public void setHeader(boolean header) {
		isHeader = header;
	}

	/**
	 * Checked first in getItemType, so a header entry is HEADER whatever else it holds.
	 */
	private boolean isHeader;

	public boolean isBroadcast() {
		return isBroadcast;
	}

	public boolean isTopItem() {
		return isTopItem;
	}

	public void setIsTopItem(boolean topItem) {
		isTopItem = topItem;
	}

	public void setIsBroadcast(boolean broadcast) {
		isBroadcast = broadcast;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public ShareArticle getArticle() {
		return article;
	}

	public void setSolution( CircleSolutionPostItemInfo info ){
		solution = info;
	}

	public CircleSolutionPostItemInfo getSolution() {
		return solution;
	}

	public String getIntroduction() {
		return introduction;
	}

	public boolean isSupport() {
		return isSupport;
	}

	public void setIsSupport( boolean flag ){
		isSupport = flag;
	}

	public int getWonderful() {
		return wonderful;
	}

	public void setWonderful( int w ){
		wonderful = w;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String id) {
		this._id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickName() {
		return nickname;
	}

	public void setNickName(String nickname) {
		this.nickname = nickname;
	}

	public long getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(long submitTime) {
		this.submitTime = submitTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String[] getImages() {
		return images;
	}

	public void setImages2(ImageInfo[] imageInfos) {
		this.images2 = imageInfos;
	}

	public boolean isTop() {
		return isTop;
	}

	public void setTop(boolean top) {
		isTop = top;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}


	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * Starts true for every new instance until setCanWonderful changes it.
	 */
	private boolean canWonderful = true;

	/**
	 * Checks run in this order, and the first match wins: header, then no _id but an introduction,
	 * then non-empty images, then solution, then article, then top item, else TEXT. Example:
	 * images of length 3, images2 of length 1 and a solution set gives ONE_TEXT_IMAGE, and the
	 * solution is never looked at.
	 */
	public Enum getItemType(){
		if (isHeader) {
			return Type.HEADER;
		}else if( _id == null && introduction != null ){
			return Type.RECOMMEND_FOCUS;
		}else if( images != null && images.length > 0 ){
			// A null or empty images2, or one with two or more entries, gives TEXT_IMAGES.
			return (images2 != null && images2.length == 1) ? Type.ONE_TEXT_IMAGE : Type.TEXT_IMAGES;
		}else if( solution != null ){
			// Type strings are compared case-sensitively. Both "ssq" and "dlt" share one constant,
			// and an unknown type string such as "x" gives TEXT.
			if ( solution.getType().equals("football")) {
				return Type.SHARE_SOCCER_PLAN;
			}else if ( solution.getType().equals("ssq") || solution.getType().equals("dlt") ) {
				return Type.SHARE_SSQ_DLT_PLAN;
			}else if( solution.getType().equals("fc3d") ){
				return Type.FUCAI_3D;
			}else if (solution.getType().equals("jclq")){
				return Type.SHARE_BASKETBALL_PLAN;
			} else if (solution.getType().equals("pl3")){
				return Type.PL3;
			} else {
				return Type.TEXT;
			}
		}else if( article != null ){
			return Type.SHARE_ARTICLE;
		}else if( isTopItem ){
			// Reached only when no images, solution or article are present, so content of those
			// kinds takes precedence over the top-item flag.
			return Type.CIRCLE_TYPE;
		}else {
			return Type.TEXT;
		}
	}

	public boolean isCanWonderful() {
		return canWonderful;
	}

	public void setCanWonderful(boolean canWonderful) {
		this.canWonderful = canWonderful;
	}
}
