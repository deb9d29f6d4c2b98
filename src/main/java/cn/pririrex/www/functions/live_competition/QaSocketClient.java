/*
 * Connects to the live quiz room over Socket.IO, turns each server event into a typed object with
 * Gson and hands it to a QaRoomListener. The constructor builds the socket, registers the cookie
 * hook and the handlers, then connects; on connect the client asks to enter the room given by
 * roomId. sendChatMessage, sendAnswer and login emit JSON with an ack, and the ack's reply decides
 * between onError and a listener callback. disconnect clears both socket and listener, and the
 * send methods must not be called after it.
 */
package cn.pririrex.www.functions.live_competition;

import android.os.Build;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.AppConfig;
import cn.pririrex.www.entities.BaseAdvertEntity;
import cn.pririrex.www.entities.RemoveMessageInfo;
import cn.pririrex.www.entities.dati.CardUpdate;
import cn.pririrex.www.entities.dati.LiveChatMessage;
import cn.pririrex.www.entities.dati.LiveRoomInfo;
import cn.pririrex.www.entities.dati.LoginConflict;
import cn.pririrex.www.entities.dati.QuestionModel;
import cn.pririrex.www.entities.dati.RankChartInfo;
import cn.pririrex.www.entities.dati.RoomStateInfo;
import cn.pririrex.www.entities.dati.WikiInfo;
import cn.pririrex.www.utils.CommonHelper;

import com.google.gson.Gson;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QaSocketClient {

    /**
     * Event names serve both directions. ENTER_ROOM_EVENT is emitted on connect, and its reply is
     * handled under the same name. ANSWER_EVENT, CHAT_CREATE_EVENT and LOGIN_EVENT are only
     * emitted, and the rest are only listened for.
     */
    private static final String ENTER_ROOM_EVENT = "/room/enter";
    private static final String ROOM_STATE_EVENT = "/qa/room/state";
    private static final String QUESTION_EVENT = "/question";
    private static final String ANSWER_EVENT = "/answer";
    private static final String QUESTION_RESULT_EVENT = "/question/result";
    private static final String ROOM_RANK_EVENT = "/qa/room/rank";
    private static final String ROOM_FINISH_EVENT = "/qa/room/finish";
    private static final String CHAT_CREATE_EVENT = "/qa/chat/message/create";
    private static final String CHAT_MESSAGE_EVENT = "/qa/chat/message";
    private static final String CHAT_REMOVE_EVENT = "/qa/chat/message/remove";
    private static final String LOGIN_EVENT = "/qa/room/login";
    private static final String EXPLAIN_EVENT = "/question/explain";

    /**
     * AppConfig.LIVE plus the /qa path, which the Socket.IO client takes as the namespace to join.
     */
    public static final String BASE_URL = AppConfig.LIVE + "/qa";

    /**
     * Null when setup failed or after disconnect; the send methods use it without a check, so they
     * need a live client.
     */
    private Socket socket;
    private QaRoomListener listener;
    private Gson gson;
    private String roomId;

    /**
     * Builds the socket, attaches the cookie hook and all event handlers, then calls socket.connect().
     * Any exception during setup is printed, not thrown, and socket may then stay null.
     */
    public QaSocketClient(QaRoomListener listener, String roomId) {

        this.listener = listener;
        this.roomId = roomId;

        gson = new Gson();

        try {

            // Lollipop and newer use the websocket transport only
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                IO.Options opts = new IO.Options();
                opts.transports = new String[]{"websocket"};

                socket = IO.socket(BASE_URL, opts);
            }
            else
                socket = IO.socket(BASE_URL);

            // Registered before connect() so that the first transport already carries the cookie
            // header.
            setCookieHeader();

            // Runs whenever the connect event fires and sends {"rid": roomId}; the server's reply
            // comes back under ENTER_ROOM_EVENT and is handled by the next listener.
            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {

                @Override
                public void call(Object... objects) {

                    try {

                        JSONObject obj = new JSONObject();
                        obj.put("rid", roomId);


                        // Checked because disconnect may already have set socket to null by the
                        // time this callback runs.
                        if (socket!=null)
                            socket.emit(ENTER_ROOM_EVENT, obj);

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(ENTER_ROOM_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        // Every incoming handler has this shape: Gson parses the first argument's
                        // toString() into the event's type and passes the result to the listener.
                        // A missing argument, a payload that doesn't fit, or a listener already
                        // cleared by disconnect throws inside the try. The exception is only
                        // printed, so one bad event does not stop later ones.
                        LiveRoomInfo roomInfo = gson.fromJson(data[0].toString(), LiveRoomInfo.class);


                        listener.onRoomEnter(roomInfo);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(ROOM_STATE_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        RoomStateInfo roomState = gson.fromJson(data[0].toString(), RoomStateInfo.class);


                        listener.onRoomState(roomState);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(QUESTION_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        QuestionModel question = gson.fromJson(data[0].toString(), QuestionModel.class);


                        listener.onQuestion(question);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(QUESTION_RESULT_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        QuestionModel question = gson.fromJson(data[0].toString(), QuestionModel.class);


                        listener.onQuestionResult(question);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(ROOM_RANK_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        RankChartInfo info = gson.fromJson(data[0].toString(), RankChartInfo.class);


                        listener.onRankChart(info);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(CHAT_MESSAGE_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        LiveChatMessage message = gson.fromJson(data[0].toString(), LiveChatMessage.class);


                        listener.onChatMessage(message);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(CHAT_REMOVE_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        RemoveMessageInfo messageInfo = gson.fromJson(data[0].toString(), RemoveMessageInfo.class);


                        // Only the removed message's id from getI() reaches the listener.
                        listener.onChatRemoved(messageInfo.getI());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(ROOM_FINISH_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        LoginConflict loginConflict = gson.fromJson(data[0].toString(), LoginConflict.class);


                        listener.onRoomFinish(loginConflict);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }).on(EXPLAIN_EVENT, new Emitter.Listener() {

                @Override
                public void call(Object... data) {

                    try {


                        WikiInfo wikiInfo = gson.fromJson(data[0].toString(), WikiInfo.class);


                        listener.onExplain(wikiInfo);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Called last so that every handler above is in place before any event can arrive.
            socket.connect();
        }

        catch (Exception ex) {
            // Covers failures from IO.socket, such as a BASE_URL that cannot be parsed; the client
            // is then left with no socket and no connection.
            ex.printStackTrace();
        }
    }

    // Adds the session cookie to the request headers of every transport
    public void setCookieHeader() {

        if (socket!=null) {

            // Manager.EVENT_TRANSPORT fires each time the manager creates a transport, so each new
            // transport, including those made on reconnect, gets the header.
            socket.io().on(Manager.EVENT_TRANSPORT, new Emitter.Listener() {
                @Override
                public void call(Object... objects) {

                    Transport transport = (Transport) objects[0];

                    transport.on(Transport.EVENT_REQUEST_HEADERS, new Emitter.Listener() {

                        @Override
                        public void call(Object... objects) {

                            // The cast matches the header map that the transport hands to
                            // EVENT_REQUEST_HEADERS listeners.
                            Map<String, List<String>> headers = (Map<String, List<String>>) objects[0];

                            // The value is rebuilt from CommonHelper.getRequestParamString on
                            // every request, and put replaces any Cookie entry already in the map.
                            headers.put("Cookie", Arrays.asList(CommonHelper.getRequestParamString(MyApplication.appContext)));
                        }
                    });
                }
            });
        }
    }

    /**
     * Reports only failure: when the ack's ok is 0, the server message m goes to onError, and a
     * successful send produces no callback.
     */
    public void sendChatMessage(JSONObject data) {

        socket.emit(CHAT_CREATE_EVENT, data, new Ack() {

            @Override
            public void call(Object... objects) {

                BaseAdvertEntity status = gson.fromJson(objects[0].toString(), BaseAdvertEntity.class);

                if (status.getOk()==0)
                    listener.onError(status.getM());
            }
        });
    }

    /**
     * Same ack handling as sendChatMessage, applied to an answer payload.
     */
    public void sendAnswer(JSONObject data) {

        socket.emit(ANSWER_EVENT, data, new Ack() {

            @Override
            public void call(Object... objects) {

                BaseAdvertEntity status = gson.fromJson(objects[0].toString(), BaseAdvertEntity.class);

                if (status.getOk()==0)
                    listener.onError(status.getM());
            }
        });
    }

    /**
     * The ack is parsed as CardUpdate, so one reply carries both the status and the card data.
     * When ok is not 0, that data is passed to onLoginResult.
     */
    public void login(JSONObject data) {

        socket.emit(LOGIN_EVENT, data, new Ack() {

            @Override
            public void call(Object... objects) {

                CardUpdate cardUpdate = gson.fromJson(objects[0].toString(), CardUpdate.class);

                if (cardUpdate.getOk()==0)
                    listener.onError(cardUpdate.getM());
                else
                    listener.onLoginResult(cardUpdate);
            }
        });
    }


    /**
     * Clears listener and socket so this client no longer holds them. A second call skips
     * socket.disconnect() because socket is already null, and any exception is printed, not thrown.
     */
    public void disconnect () {

        try {

            if(socket!=null)
                socket.disconnect();

            listener= null;
            socket = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
