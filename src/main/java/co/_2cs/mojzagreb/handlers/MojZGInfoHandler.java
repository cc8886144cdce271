/*
 * Keeps the list of info items loaded from internal storage in memory, together with an unread
 * count for the language stored in shared preferences, all behind one shared instance. process
 * merges a fresh network list into it and carries over the local read flags, while markAsRead and
 * markAllAsRead change the flags in place. Each change is written back through internalStorage.
 * Recounts go through updateUnreadMessages, which broadcasts the new count as a sticky event.
 */
package co._2cs.mojzagreb.handlers;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.model.MojZGInfo;
import co._2cs.mojzagreb.model.MojZGInfoUnreadCountChangedEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MojZGInfoHandler {
    static final String ENGLISH_LANGUAGE_CODE = "en";
    static final String CROATIAN_LANGUAGE_CODE = "hr";
    /**
     * Created on the first getInstance call; later calls return this object and ignore their
     * arguments.
     */
    private static MojZGInfoHandler instance;
    MojZagrebInternalStorage internalStorage;
    Presenter.Logger log;
    MojZagrebSharedPreferences sharedPreferences;

    List<MojZGInfo> mojZGInfos;
    int unreadCount;

    public static MojZGInfoHandler getInstance(MojZagrebInternalStorage internalStorage, final MojZagrebSharedPreferences sharedPreferences, final Presenter.Logger logger) {
        if (instance == null) {
            instance = new MojZGInfoHandler(internalStorage, sharedPreferences, logger);
        }

        return instance;
    }

    private MojZGInfoHandler(MojZagrebInternalStorage internalStorage, final MojZagrebSharedPreferences sharedPreferences, Presenter.Logger logger) {
        this.internalStorage = internalStorage;
        this.sharedPreferences = sharedPreferences;
        this.log = logger;

        mojZGInfos = internalStorage.getMojZGInfoList();
        // The first count uses the language held in shared preferences, not a language passed in.
        unreadCount = countUnreadMojZGInfos();
    }

    private int countUnreadMojZGInfos() {
        int count = 0;
        String language = sharedPreferences.getLocaleLanguage();
        List<MojZGInfo> mojZGInfoList = getMojZGInfos(language);
        for (MojZGInfo mojZGInfo: mojZGInfoList) {
            if (!mojZGInfo.isRead())
                count++;
        }
        return count;
    }

    /**
     * Returns a new list that holds the same item objects, so setting a read flag through it
     * changes the stored item. The loop runs backwards so removing an item does not shift the
     * indexes still to be checked.
     */
    public List<MojZGInfo> getMojZGInfos(final String language) {
        final List<MojZGInfo> copy = new ArrayList<>(mojZGInfos);
        for (int i = copy.size() - 1; i >= 0; i--) {
            if (!hasTitle(copy.get(i), language)) {
                copy.remove(i);
            }
        }
        return copy;
    }

    /**
     * Any language other than hr or en leaves title null, so getMojZGInfos returns an empty list
     * and the unread count becomes 0.
     */
    private boolean hasTitle(MojZGInfo mojZGInfo, String language) {
        String title = null;
        if (CROATIAN_LANGUAGE_CODE.equals(language)) {
            title = mojZGInfo.getTitle();
        } else if (ENGLISH_LANGUAGE_CODE.equals(language)) {
            title = mojZGInfo.getTitleEN();
        }
        return title != null && !title.isEmpty();
    }

    /**
     * A network item whose id matches a local item takes that item's read flag, and a new id keeps
     * the flag it arrived with. The network list then replaces the local one, the notifications
     * count is reset to 0 and the list is saved.
     */
    public void process(List<MojZGInfo> mojZGInfos) {
        for (final MojZGInfo MojZGInfoLocal : this.mojZGInfos) {
            for (MojZGInfo mojZGInfoNetwork : mojZGInfos) {
                if (MojZGInfoLocal.getId() == mojZGInfoNetwork.getId()) {
                    mojZGInfoNetwork.setRead(MojZGInfoLocal.isRead());
                }
            }
        }
        this.mojZGInfos = mojZGInfos;
        updateUnreadMessages();
        sharedPreferences.setNotificationsCount(0);
        saveMojZGInfos();
    }

    public void updateUnreadMessages() {
        unreadCount = countUnreadMojZGInfos();
        // Sticky, so a subscriber that registers later still receives the latest count.
        EventBus.getDefault().postSticky(new MojZGInfoUnreadCountChangedEvent(unreadCount));
    }

    public void markAsRead(MojZGInfo mojZGInfo) {
        for (MojZGInfo mojZGInfoLocal : mojZGInfos) {
            if (mojZGInfoLocal.getId() == mojZGInfo.getId()) {
                if (!mojZGInfoLocal.isRead()) {
                    mojZGInfoLocal.setRead(true);
                    updateUnreadMessages();
                    saveMojZGInfos();
                    return;
                } else {
                    return;
                }
            }
        }
        // An item not yet in the list is added already read, so it adds nothing to the unread
        // count and no recount is made.
        mojZGInfo.setRead(true);
        mojZGInfos.add(mojZGInfo);
        saveMojZGInfos();
    }

    private void saveMojZGInfos(){
        // A failed write is only logged, and the in-memory changes are kept.
        try {
            internalStorage.saveMojZGInfoList(mojZGInfos);
        } catch (IOException e) {
            log.e("mark as read: " + e);
        }
    }

    public void markAllAsRead(String language) {
        // Only items with a title in this language are marked. The copy shares item objects with
        // mojZGInfos, so the new flags are already there when the list is saved.
        List<MojZGInfo> mojZGInfos = getMojZGInfos(language);
        for (MojZGInfo mojZGInfo: mojZGInfos) {
            mojZGInfo.setRead(true);
        }
        updateUnreadMessages();
        saveMojZGInfos();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
