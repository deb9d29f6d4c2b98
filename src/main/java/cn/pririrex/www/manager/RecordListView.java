/*
 * Callbacks a view implements to render a message list and related state. Whole-list and per-index
 * methods take LiveMessageItem, while appendItems, addItem and showItems take LiveMessageItem2.
 * The others report counts, changed ranges, a room entity, an advert, messages, errors, and
 * chat-closed or login-required flags.
 */
package cn.pririrex.www.manager;

import cn.pririrex.www.entities.FirstVisitLiveDataInfo;
import cn.pririrex.www.entities.LiveMessageItem;
import cn.pririrex.www.entities.LiveMessageItem2;
import cn.pririrex.www.entities.wallet.AdvertEntity;

import java.util.List;

public interface RecordListView {
    void onCount(int count);

    void showAll(List<LiveMessageItem> list);

    void showListAt(List<LiveMessageItem> list, int position);

    void appendItems(List<LiveMessageItem2> list);

    void onRangeChanged(int start, int count);

    void updateItem(LiveMessageItem item, int index);

    void showRoomEntity(FirstVisitLiveDataInfo.RoomEntity roomEntity);

    void showItem(AdvertEntity messageItem);

    void addItem(LiveMessageItem2 messageItem);

    void showMessage(String title, String message);

    void onMessageSent();

    void showItems(List<LiveMessageItem2> messageItems);

    void showError();

    void replaceList(List<LiveMessageItem> list);

    void setChatClosed(boolean closed);

    void setLoginRequired(boolean required);
}
