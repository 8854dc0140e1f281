/*
 * Exercises QChatMessageService against InMemoryQChatServer, which setUp plugs in as
 * options.qChatLink along with a fresh temporary storage root before logging in as alice. Service
 * calls return futures: answer attaches a callback and waits up to five seconds for it, and ok
 * also requires code 200 and hands back the result. login re-initialises the client with the same
 * options, so messages, comments and roles kept by the server carry over when a test switches
 * account. Many assertions pin the failure codes expected beside the successful paths.
 */
package com.netease.nimlib.qchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Pair;

import com.netease.nimlib.NIMClient;
import com.netease.nimlib.notify.NotifyType;
import com.netease.nimlib.qchat.model.QChatMessageImpl;
import com.netease.nimlib.qchat.model.QChatSystemNotificationImpl;
import com.netease.nimlib.qchat.protocol.QChatTag;
import com.netease.nimlib.sdk.*;
import com.netease.nimlib.sdk.qchat.QChatMessageService;
import com.netease.nimlib.sdk.qchat.enums.QChatMessageReferType;
import com.netease.nimlib.sdk.qchat.model.*;
import com.netease.nimlib.sdk.qchat.param.*;
import com.netease.nimlib.sdk.qchat.result.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QChatMessageServiceTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty server.
     */
    private final InMemoryQChatServer server = new InMemoryQChatServer();

    private final SDKOptions options = new SDKOptions();

    /**
     * Fetched while the instance is built, before setUp logs in; the same object serves every
     * account in a test.
     */
    private final QChatMessageService service = NIMClient.getService(QChatMessageService.class);

    @Before
    public void setUp() throws Exception {
        options.qChatLink = server;
        // downloadAttachment reads its source file from here and writes into its qchat folder.
        options.sdkStorageRootPath = Files.createTempDirectory("nim").toString();
        login("alice");
        service.clearMessageCache();
    }

    @Test
    public void sendReplyUpdateAndQuery() throws Exception {
        QChatMessage root = send(new QChatSendMessageParam(1, 10, "hello root"));
        QChatSendMessageParam low = new QChatSendMessageParam(1, 10, "low");
        // The test expects a serverStatus of 9999 to be refused with 414, while the update below
        // accepts 10001.
        low.setServerStatus(9999);
        assertEquals(414, answer(service.sendMessage(low)).code);
        QChatMessage reply = ok(service.replyMessage(new QChatReplyMessageParam(new QChatSendMessageParam(1, 10, "reply one"), root))).getSentMessage();
        // Replying to a reply: the reply refer points at the direct parent, while the thread refer
        // stays on the root.
        QChatMessageInternal reply2 = (QChatMessageInternal) ok(service.replyMessage(
                new QChatReplyMessageParam(new QChatSendMessageParam(1, 10, "reply two"), reply))).getSentMessage();
        assertEquals(reply.getMsgIdServer(), reply2.getReplyRefer().getMsgIdServer());
        assertEquals(root.getMsgIdServer(), reply2.getThreadRefer().getMsgIdServer());
        // Replying in channel 11 to a root from channel 10 is expected to fail with 414.
        assertEquals(414, answer(service.replyMessage(new QChatReplyMessageParam(new QChatSendMessageParam(1, 11, "x"), root))).code);
        // The in-memory server's store returns the already stored message when the uuid is known,
        // so a resend keeps its server id.
        assertEquals(reply.getMsgIdServer(), ok(service.resendMessage(new QChatResendMessageParam(reply))).getSentMessage().getMsgIdServer());

        QChatGetMessageHistoryParam history = new QChatGetMessageHistoryParam(1, 10);
        // The server walks its list from the end, so history comes newest first.
        assertEquals(Arrays.asList("reply two", "reply one", "hello root"), bodies(ok(service.getMessageHistory(history)).getMessages()));
        history.setLimit(1);
        assertEquals(Arrays.asList("reply two"), bodies(ok(service.getMessageHistory(history)).getMessages()));
        history.setLimit(-1);
        assertEquals(414, answer(service.getMessageHistory(history)).code);
        // Looks up reply one through the reply refer that reply two carries.
        assertEquals(Arrays.asList("reply one"), bodies(ok(service.getMessageHistoryByIds(
                new QChatGetMessageHistoryByIdsParam(1, 10, Arrays.asList(reply2.getReplyRefer())))).getMessages()));

        // ALL resolves both refers of reply two; THREAD below resolves only the root.
        QChatGetReferMessagesResult refers = ok(service.getReferMessages(new QChatGetReferMessagesParam(reply2, QChatMessageReferType.ALL)));
        assertEquals("reply one", refers.getReplyMessage().getBody());
        assertEquals("hello root", refers.getThreadMessage().getBody());
        refers = ok(service.getReferMessages(new QChatGetReferMessagesParam(reply2, QChatMessageReferType.THREAD)));
        assertNull(refers.getReplyMessage());
        assertEquals("hello root", refers.getThreadMessage().getBody());
        // The root carries no refers, and this request is expected to fail with 414.
        assertEquals(414, answer(service.getReferMessages(new QChatGetReferMessagesParam((QChatMessageInternal) root, QChatMessageReferType.REPLAY))).code);
        // Rebuilds reply two from its properties; the assertions rely on toProperty exposing the
        // copy's own map, so putting null under REPLY drops only its reply refer.
        QChatMessageImpl threadOnly = QChatMessageImpl.fromProperty(((QChatMessageImpl) reply2).toProperty());
        threadOnly.toProperty().put(QChatTag.REPLY, null);
        refers = ok(service.getReferMessages(new QChatGetReferMessagesParam(threadOnly, QChatMessageReferType.ALL)));
        assertNull(refers.getReplyMessage());
        assertEquals("hello root", refers.getThreadMessage().getBody());

        // The server answers with the root first, then every message whose thread is the root, in
        // sending order.
        QChatGetThreadMessagesResult thread = ok(service.getThreadMessages(new QChatGetThreadMessagesParam(root)));
        assertEquals("hello root", thread.getThread().getBody());
        assertEquals(Arrays.asList("reply one", "reply two"), bodies(thread.getMessages()));
        QChatGetMessageThreadInfosResult infos = ok(service.getMessageThreadInfos(new QChatGetMessageThreadInfosParam(1, 10, Arrays.asList(root))));
        // The total counts messages whose thread is the root, here reply one and reply two; the
        // last time is the largest of their times, which is reply two's.
        assertEquals(2, (int) infos.getTotals().get(root.getMsgIdServer()));
        assertEquals(reply2.getTime(), (long) infos.getLastMsgTimes().get(root.getMsgIdServer()));

        QChatUpdateMessageParam update = new QChatUpdateMessageParam(new QChatUpdateParam("typo"), root, "hello again");
        update.setServerStatus(10001);
        // The update replaces body and status; the test then expects revoke to leave status 1 and
        // delete status 2.
        QChatMessage updated = ok(service.updateMessage(update)).getMessage();
        assertEquals("hello again", updated.getBody());
        assertEquals(10001, updated.getServerStatus());
        assertEquals(1, ok(service.revokeMessage(new QChatRevokeMessageParam(new QChatUpdateParam(null), reply))).getMessage().getServerStatus());
        assertEquals(2, ok(service.deleteMessage(new QChatDeleteMessageParam(new QChatUpdateParam(null), root))).getMessage().getServerStatus());

        send(new QChatSendMessageParam(1, 11, "other channel"));
        // Each channel is answered with its newest message; reply two was neither revoked nor
        // deleted, so it is still the newest in channel 10.
        Map<Long, QChatMessage> last = ok(service.getLastMessageOfChannels(new QChatGetLastMessageOfChannelsParam(1, Arrays.asList(10L, 11L)))).getChannelMessages();
        assertEquals("reply two", last.get(10L).getBody());
        assertEquals("other channel", last.get(11L).getBody());

        QChatSearchMsgByPageParam search = new QChatSearchMsgByPageParam("reply", 1);
        search.setLimit(1);
        // The cursor is an index into the newest-first matches, here reply two and reply one:
        // limit 1 gives index 0 with hasMore and cursor 1, then index 1 reaches the end, so
        // hasMore is false.
        QChatSearchMsgByPageResult page = ok(service.searchMsgByPage(search));
        assertEquals(Arrays.asList("reply two"), bodies(page.getMessages()));
        assertTrue(page.getHasMore());
        search.setCursor(page.getCursor());
        page = ok(service.searchMsgByPage(search));
        assertEquals(Arrays.asList("reply one"), bodies(page.getMessages()));
        assertFalse(page.getHasMore());
        search.setLimit(-1);
        assertEquals(414, answer(service.searchMsgByPage(search)).code);
    }

    @Test
    public void quickCommentsAndCache() throws Exception {
        QChatMessage root = send(new QChatSendMessageParam(1, 10, "root"));
        QChatMessage reply = ok(service.replyMessage(new QChatReplyMessageParam(new QChatSendMessageParam(1, 10, "reply"), root))).getSentMessage();
        // Alice adds type 1, bob adds types 1 and 2 and removes 2; the server keeps type:account
        // entries in insertion order, so type 1 is expected to list alice then bob.
        ok(service.addQuickComment(new QChatAddQuickCommentParam(root, 1)));
        login("bob");
        ok(service.addQuickComment(new QChatAddQuickCommentParam(root, 1)));
        ok(service.addQuickComment(new QChatAddQuickCommentParam(root, 2)));
        ok(service.removeQuickComment(new QChatRemoveQuickCommentParam(root, 2)));
        Map<Integer, List<String>> expected = Collections.singletonMap(1, Arrays.asList("alice", "bob"));
        assertEquals(expected, ok(service.getQuickComments(new QChatGetQuickCommentsParam(1, 10, Arrays.asList(root))))
                .getDetails().get(root.getMsgIdServer()).getDetails());

        // The whole time range returns both messages in sending order, each with its quick
        // comments and, for the reply, both refers resolved.
        List<QChatMessageCache> cached = service.getMessageCacheBlock(0, Long.MAX_VALUE);
        assertEquals(Arrays.asList("root", "reply"), Arrays.asList(cached.get(0).getMessage().getBody(), cached.get(1).getMessage().getBody()));
        assertEquals(expected, cached.get(0).getMessageQuickCommentDetail().getDetails());
        assertEquals("root", cached.get(1).getReplyMessage().getBody());
        assertEquals("root", cached.get(1).getThreadMessage().getBody());
        // The server's stamp gives each message a time at least one above the last, so a window of
        // exactly the reply's time holds one entry.
        assertEquals(1, ok(service.getMessageCache(reply.getTime(), reply.getTime())).size());
        service.clearMessageCache();
        assertTrue(ok(service.getMessageCache(0, Long.MAX_VALUE)).isEmpty());
    }

    @Test
    public void mentions() throws Exception {
        QChatSendMessageParam byName = new QChatSendMessageParam(1, 10, "by name");
        byName.setMentionedAccidList(Arrays.asList("bob"));
        QChatSendMessageParam all = new QChatSendMessageParam(1, 10, "all");
        all.setMentionedAll(true);
        QChatSendMessageParam byRole = new QChatSendMessageParam(1, 10, "by role");
        byRole.setMentionedRoleIdList(Arrays.asList(5L));
        QChatSendMessageParam banned = new QChatSendMessageParam(2, 10, "banned");
        banned.setMentionedRoleIdList(Arrays.asList(5L));
        // Sent by alice to server 1, channel 10, in this order; banned goes to server 2.
        List<QChatMessage> messages = Arrays.asList(send(byName), send(all), send(byRole), send(new QChatSendMessageParam(1, 10, "none")));
        QChatMessage other = send(banned);
        // Bob gets role 5 in server 1 only after the messages are sent; the server checks roles at
        // query time.
        server.setRoles(1, "bob", 5L);
        login("bob");
        // Newest first the candidates are none, by role, all and by name; none mentions nobody, so
        // the first two matches are by role and all, and by name left over makes hasMore true.
        QChatGetMentionedMeMessagesResult mentioned = ok(service.getMentionedMeMessages(new QChatGetMentionedMeMessagesParam(1, 10, 2)));
        assertEquals(Arrays.asList("by role", "all"), bodies(mentioned.getMessages()));
        assertTrue(mentioned.getHasMore());
        // A limit of 0 is expected to be refused with 414.
        assertEquals(414, answer(service.getMentionedMeMessages(new QChatGetMentionedMeMessagesParam(1, 10, 0))).code);

        Map<String, Boolean> expected = new HashMap<>();
        for (QChatMessage message : messages) {
            // Every message except none is expected to mention bob.
            expected.put(((QChatMessageInternal) message).getUuid(), !message.getBody().equals("none"));
        }
        assertEquals(expected, ok(service.areMentionedMeMessages(new QChatAreMentionedMeMessagesParam(messages))).getResult());
        server.setRoles(1, "bob");
        // The test expects the same flags after bob's roles in server 1 are cleared.
        assertEquals(expected, ok(service.areMentionedMeMessages(new QChatAreMentionedMeMessagesParam(messages))).getResult());
        // Messages from two servers in one request are expected to fail with 414.
        assertEquals(414, answer(service.areMentionedMeMessages(new QChatAreMentionedMeMessagesParam(Arrays.asList(messages.get(0), other)))).code);
        server.ban(2, "bob");
        // The ban makes the server answer 403 for server 2, after which the client is expected to
        // mark server 2 forbidden.
        assertEquals(403, answer(service.areMentionedMeMessages(new QChatAreMentionedMeMessagesParam(Arrays.asList(other)))).code);
        assertTrue(QChatServerManager.getInstance().isForbidden(2));
    }

    @Test
    public void readNotificationsAndTyping() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted message notification that the successful read mark below is expected to cancel.
        notifications.notify(NotifyType.MESSAGE.getNotifyId(), new Notification());
        assertEquals(200, answer(service.markMessageRead(new QChatMarkMessageReadParam(1, 10, 1))).code);
        assertEquals(0, shadowOf(notifications).size());
        // A second read mark on the same channel right after the first is expected to fail with
        // 416; the typing events at the end expect the same.
        assertEquals(416, answer(service.markMessageRead(new QChatMarkMessageReadParam(1, 10, 2))).code);
        notifications.notify(NotifyType.MESSAGE.getNotifyId(), new Notification());
        service.clearMsgNotify();
        assertEquals(0, shadowOf(notifications).size());

        QChatSendSystemNotificationParam param = new QChatSendSystemNotificationParam(1, Arrays.asList("bob"), "hi");
        param.setPersistEnable(true);
        QChatSystemNotificationImpl sent = ok(service.sendSystemNotification(param)).getSentCustomNotification();
        // The resend carries the stored uuid, so the server's store returns the same notification
        // and id.
        assertEquals(sent.getMsgIdServer(), ok(service.resendSystemNotification(new QChatResendSystemNotificationParam(sent)))
                .getSentCustomNotification().getMsgIdServer());
        QChatSendSystemNotificationParam noOne = new QChatSendSystemNotificationParam(1, null, "all");
        // No receivers is accepted when not persisted, but refused with 414 once persistence is
        // on.
        assertEquals(200, answer(service.sendSystemNotification(noOne)).code);
        noOne.setPersistEnable(true);
        assertEquals(414, answer(service.sendSystemNotification(noOne)).code);
        // The server finds the notification by id and type and merges the update into it.
        assertEquals("hi again", ok(service.updateSystemNotification(new QChatUpdateSystemNotificationParam(new QChatUpdateParam(null),
                sent.getMsgIdServer(), sent.getType(), "hi again"))).getSystemNotification().getBody());
        assertEquals(200, answer(service.markSystemNotificationsRead(new QChatMarkSystemNotificationsReadParam(
                Arrays.asList(Pair.create(sent.getMsgIdServer(), sent.getType()))))).code);
        // Id 999 was never stored, so the server's lookup fails with 404.
        assertEquals(404, answer(service.markSystemNotificationsRead(new QChatMarkSystemNotificationsReadParam(
                Arrays.asList(Pair.create(999L, sent.getType()))))).code);

        assertEquals(200, answer(service.sendTypingEvent(new QChatSendTypingEventParam(1, 10))).code);
        assertEquals(416, answer(service.sendTypingEvent(new QChatSendTypingEventParam(1, 10))).code);
    }

    @Test
    public void downloadAttachment() throws Exception {
        File source = new File(options.sdkStorageRootPath, "source.txt");
        Files.write(source.toPath(), "attachment".getBytes());
        // Port 0 picks a free port; with no executor set, the JDK server runs handlers on its
        // dispatcher thread, so a request blocked in the handler holds back later ones until
        // release.
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        CountDownLatch release = new CountDownLatch(1);
        http.createContext("/", exchange -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("http".getBytes());
            exchange.close();
        });
        http.start();
        String url = "http://localhost:" + http.getAddress().getPort() + "/";
        QChatSendMessageParam param = new QChatSendMessageParam(1, 10, "file");
        // The attachment comes from a local file URI and the thumbnail from the HTTP server.
        param.setAttachUrl(source.toURI().toString());
        param.setThumbUrl(url + "thumb");
        QChatMessage message = send(param);
        // With false the attachment is expected to be saved under qchat by message id.
        ok(service.downloadAttachment(new QChatDownloadAttachmentParam(message, false)));
        File file = new File(options.sdkStorageRootPath, "qchat/" + message.getMsgIdServer());
        assertEquals("attachment", new String(Files.readAllBytes(file.toPath())));
        // A message without a thumbnail is expected to refuse a thumbnail download with 414.
        assertEquals(414, answer(service.downloadAttachment(new QChatDownloadAttachmentParam(send(new QChatSendMessageParam(1, 10, "none")), true))).code);

        // This thumbnail request blocks in the handler until release, and is aborted before that.
        AbortableFuture<Void> aborted = service.downloadAttachment(new QChatDownloadAttachmentParam(message, true));
        Answer<Void> abortedAnswer = new Answer<>();
        aborted.setCallback(abortedAnswer);
        aborted.abort();
        // Releasing unblocks the handler so the later download can finish within the five seconds
        // that ok waits.
        release.countDown();
        QChatSendMessageParam later = new QChatSendMessageParam(1, 10, "later");
        later.setThumbUrl(url + "later");
        QChatMessage laterMessage = send(later);
        ok(service.downloadAttachment(new QChatDownloadAttachmentParam(laterMessage, true)));
        http.stop(0);
        // The later thumbnail holds the server's http body, while the aborted one left no file and
        // never called back.
        assertEquals("http", new String(Files.readAllBytes(new File(options.sdkStorageRootPath, "qchat/thumb_" + laterMessage.getMsgIdServer()).toPath())));
        assertFalse(new File(options.sdkStorageRootPath, "qchat/thumb_" + message.getMsgIdServer()).exists());
        assertEquals(1, abortedAnswer.done.getCount());
    }

    /**
     * Reuses options, so the server link and storage root stay the same across account switches.
     */
    private void login(String account) {
        NIMClient.init(RuntimeEnvironment.getApplication(), new LoginInfo(account), options);
    }

    private QChatMessage send(QChatSendMessageParam param) throws InterruptedException {
        return ok(service.sendMessage(param)).getSentMessage();
    }

    private static List<String> bodies(List<QChatMessage> messages) {
        List<String> bodies = new ArrayList<>();
        for (QChatMessage message : messages) {
            bodies.add(message.getBody());
        }
        return bodies;
    }

    private static <T> T ok(InvocationFuture<T> future) throws InterruptedException {
        Answer<T> answer = answer(future);
        // Failure codes come from onFailed, so a failed call shows its returned code here.
        assertEquals(200, answer.code);
        return answer.result;
    }

    private static <T> Answer<T> answer(InvocationFuture<T> future) throws InterruptedException {
        Answer<T> answer = new Answer<>();
        future.setCallback(answer);
        // await returns false when five seconds pass without a callback, failing the test instead
        // of hanging.
        assertTrue(answer.done.await(5, TimeUnit.SECONDS));
        return answer;
    }

    /**
     * Records one callback: code 200 marks success, other codes come from onFailed.
     */
    private static class Answer<T> implements RequestCallback<T> {

        /**
         * countDown after the writes and await before the reads make the fields written on the
         * callback thread visible to the test thread.
         */
        final CountDownLatch done = new CountDownLatch(1);

        int code;

        T result;

        @Override
        public void onSuccess(T param) {
            result = param;
            code = 200;
            done.countDown();
        }

        @Override
        public void onFailed(int code) {
            this.code = code;
            done.countDown();
        }
    }
}
