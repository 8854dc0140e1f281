/*
 * Runs under Robolectric as a walkthrough. It points the SDK at an in-memory QChat server and a
 * temporary storage root, logs in, and drives super-team methods through the Flutter plugin's
 * method-call entry. It then sends, replies to, reads and searches QChat messages, switching
 * accounts along the way, and prints every answer. Each login re-runs NIMClient.init with the same
 * options object, so the server link and storage root carry across account switches.
 */
import com.netease.nimflutter.NimCorePlugin;
import com.netease.nimlib.NIMClient;
import com.netease.nimlib.qchat.InMemoryQChatServer;
import com.netease.nimlib.sdk.*;
import com.netease.nimlib.sdk.qchat.QChatMessageService;
import com.netease.nimlib.sdk.qchat.model.QChatMessage;
import com.netease.nimlib.sdk.qchat.param.*;
import com.netease.nimlib.sdk.qchat.result.QChatSendMessageResult;
import com.netease.nimlib.superteam.service.SuperTeamServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.*;
import java.util.function.Function;

import kotlin.Unit;

/**
 * The README's start: plays the app that inits the SDK and the Flutter side that calls the plugin,
 * and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class NimExample {

    private final SDKOptions options = new SDKOptions();

    @Test
    public void run() throws Exception {
        // Set before the first login, because each init reads this options object.
        options.qChatLink = new InMemoryQChatServer();
        options.sdkStorageRootPath = Files.createTempDirectory("nim").toString();
        login("alice");

        // The Flutter side: super-team calls through the plugin's entry
        NimCorePlugin plugin = new NimCorePlugin();
        // createTeam returns the new team's id, which later calls pass as teamId.
        String team = SuperTeamServiceImpl.createTeam("hikers", "alice", true);
        SuperTeamServiceImpl.createTeam("climbers", "bob", false);
        flutter(plugin, "queryTeamList", Map.of());
        flutter(plugin, "addMembers", Map.of("teamId", team, "accounts", List.of("bob", "carol")));
        flutter(plugin, "queryMemberList", Map.of("teamId", team));
        flutter(plugin, "updateTeamFields", Map.of("teamId", team, "fields", Map.of("announcement", "Sunday at nine")));
        flutter(plugin, "searchTeamsByKeyword", Map.of("keyword", "climb"));
        // An unknown team id exercises the failure answers through the plugin.
        flutter(plugin, "queryTeam", Map.of("teamId", "no-such-team"));
        flutter(plugin, "transferTeam", Map.of("teamId", "no-such-team", "account", "bob"));

        // The app: QChat messages as two accounts
        QChatMessageService qchat = NIMClient.getService(QChatMessageService.class);
        // hello holds the sent message only if the callback fired before setCallback returned.
        // Otherwise answer returns null here.
        QChatMessage hello = answer("sendMessage", qchat.sendMessage(new QChatSendMessageParam(1, 10, "hello from alice")),
                QChatSendMessageResult::getSentMessage, this::describe);
        // Switching account re-inits the client, so the calls that follow are made as the second
        // account.
        login("bob");
        QChatSendMessageParam reply = new QChatSendMessageParam(1, 10, "hi alice, @all");
        reply.setMentionedAll(true);
        answer("replyMessage", qchat.replyMessage(new QChatReplyMessageParam(reply, hello)), QChatSendMessageResult::getSentMessage, this::describe);
        QChatSendMessageParam low = new QChatSendMessageParam(1, 10, "status too low");
        // Status 1 is below the 10000 floor that the send param's doc gives for a custom status.
        low.setServerStatus(1);
        // Function.identity with an empty describer means a success prints only the code.
        answer("sendMessage with status 1", qchat.sendMessage(low), Function.identity(), r -> "");
        login("alice");
        answer("getMessageHistory", qchat.getMessageHistory(new QChatGetMessageHistoryParam(1, 10)), r -> r.getMessages(), this::describe);
        // Positive ids and a limit of 10 pass isValid on this param.
        answer("getMentionedMeMessages", qchat.getMentionedMeMessages(new QChatGetMentionedMeMessagesParam(1, 10, 10)), r -> r.getMessages(), this::describe);
        answer("getThreadMessages", qchat.getThreadMessages(new QChatGetThreadMessagesParam(hello)), r -> r.getMessages(), this::describe);
        // No limit or cursor is set, so both stay null in the request.
        QChatSearchMsgByPageParam search = new QChatSearchMsgByPageParam("alice", 1);
        answer("searchMsgByPage", qchat.searchMsgByPage(search), r -> r.getMessages(), this::describe);
        answer("markMessageRead", qchat.markMessageRead(new QChatMarkMessageReadParam(1, 10, System.currentTimeMillis())), Function.identity(), r -> "");
        // Marks the channel read a second time with a fresh timestamp, and both answers are
        // printed.
        answer("markMessageRead again", qchat.markMessageRead(new QChatMarkMessageReadParam(1, 10, System.currentTimeMillis())), Function.identity(), r -> "");
        // Uses the blocking cache call, so the count is printed at once with the widest long range
        // as bounds.
        System.out.println("cached messages: " + qchat.getMessageCacheBlock(0, Long.MAX_VALUE).size());
    }

    private void login(String account) {
        NIMClient.init(RuntimeEnvironment.getApplication(), new LoginInfo(account), options);
        System.out.println("logged in as " + account);
    }

    private static void flutter(NimCorePlugin plugin, String method, Map<String, Object> arguments) {
        // The plugin answers through a Kotlin function, so the Java lambda has to return
        // Unit.INSTANCE.
        plugin.onMethodCall("SuperTeamService", method, arguments, answer -> {
            System.out.println("SuperTeamService." + method + " " + arguments + " -> " + answer);
            return Unit.INSTANCE;
        });
    }

    /**
     * Prints the call's answer and returns what get takes from its result.
     */
    private static <T, R> R answer(String call, InvocationFuture<T> future, Function<T, R> get, Function<R, String> describe) {
        // A list lets the anonymous callback pass its value out, since a captured local cannot be
        // reassigned.
        List<R> got = new ArrayList<>();
        future.setCallback(new RequestCallback<T>() {
            @Override
            public void onSuccess(T result) {
                // get is applied to the raw result first, and describe then works on what get
                // returned.
                got.add(get.apply(result));
                System.out.println(call + " -> 200 " + describe.apply(got.get(0)));
            }

            @Override
            public void onFailed(int code) {
                System.out.println(call + " -> failed " + code);
            }
        });
        // The value is non-null only when onSuccess ran before this point, that is, when the
        // future answered during setCallback.
        return got.isEmpty() ? null : got.get(0);
    }

    private String describe(Object messages) {
        StringBuilder text = new StringBuilder();
        // A single value is wrapped in a one-element list, so lists and lone messages print the
        // same way. Each item is cast to QChatMessage.
        for (Object message : messages instanceof List ? (List<?>) messages : List.of(messages)) {
            QChatMessage m = (QChatMessage) message;
            text.append("[#").append(m.getMsgIdServer()).append(' ').append(m.getBody()).append("] ");
        }
        return text.toString();
    }
}
