/*
 * Snapshot of a live room: a timer value, question visibility and the current question, online
 * count, recent chat and base room data. Every field except time has a setter, so room state can
 * be updated in place.
 */
package cn.pririrex.www.entities.dati;

import java.util.List;

public class LiveRoomInfo {
	private int time;
	private boolean showQuestion;
	private boolean zg;

	private QuestionModel question;
	private int onlineCount;

	/**
	 * The elements are LiveChatMessage, so each message picks its own item type in a multi-type
	 * list.
	 */
	private List<LiveChatMessage> chat;
	private RoomBaseModel room;

	public int getTime() {
		return time;
	}

	public int getOnlineCount() {
		return onlineCount;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	public List<LiveChatMessage> getChat() {
		return chat;
	}

	public void setChat(List<LiveChatMessage> chat) {
		this.chat = chat;
	}


	public boolean isZg() {
		return zg;
	}

	public void setZg(boolean zg) {
		this.zg = zg;
	}

	public RoomBaseModel getRoom() {
		return room;
	}

	public void setRoom(RoomBaseModel room) {
		this.room = room;
	}

	public boolean isShowQuestion() {
		return showQuestion;
	}

	public void setShowQuestion(boolean showQuestion) {
		this.showQuestion = showQuestion;
	}

	public QuestionModel getQuestion() {
		return question;
	}

	public void setQuestion(QuestionModel question) {
		this.question = question;
	}
}
