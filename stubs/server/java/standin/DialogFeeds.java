/*
 * Stand-in handlers for the web feeds that the tool list answers with a dialog (part of StandInServer):
 * the text feeds (神回复 api.yujn.cn, 随机弱智吧问答/答案之书/倒数日获取/污妖王/随机笑话/获取qrsig/LOL推荐出装
 * api.pearktrue.cn, 获取人设 api.kuleu.com, 名人句子 api.mg-tool.cn, 疯狂星期四/毒鸡汤②/彩虹屁生成器
 * api.shadiao.pro, 疯狂星期四2 api.ahfi.cn, 原神一言 gd.moyanjdc.top, 评论区马屁精 blog.yaqwq.top,
 * 随机小说推文 www.hhlqilongzhu.cn, 第五人格随机发癫句子 api.52starxi.cn) and the picture feeds (api.hn, papi.oxoll.cn, api.52vmy.cn,
 * api.xingzhige.com, api.tangdouz.com, api.cenguigui.cn, ovoa.cc, www.hhlqilongzhu.cn, file.1foo.com, test1.ysone.top:56623).
 * Each answer is computed from the request: the feed asked for (host and path) hands out its items in
 * turn, so each request gets the next one; the question or name typed in, today's date for the
 * countdowns, a picture coloured by the request (the random picture feeds: by their turn too).
 */
package standin;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class DialogFeeds {
    private DialogFeeds() {
    }

    /** 神回复: question and answer. */
    public static final String[][] REPLIES = {
            {"为什么鱼的记忆只有七秒？", "因为第八秒它在想你。"},
            {"怎样才能快速入睡？", "数到三，不睡就起来上班。"},
            {"猫为什么总是推倒杯子？", "它在做物理实验，样本量还不够。"}};
    /** 随机弱智吧问答: instruction and output. */
    public static final String[][] RUOZHIBA = {
            {"既然人是铁饭是钢，为什么不吃铁？", "因为人是铁只是比喻，铁吃下去会消化不良。"},
            {"救火车是用来救火的，那为什么不救我？", "因为你没有着火。"},
            {"冰箱里的灯是谁关的？", "门关的。"}};
    public static final String[] PERSONAS = {"外冷内热的图书管理员，喜欢在雨天读诗", "热爱烘焙的程序员，口头禅是没问题",
            "总迟到的宇航员，随身带着一盆多肉"};
    public static final String[] DIRTY_JOKES = {"你这个人真是太坏了，坏到我心里去了。", "别人是有车有房，我是有床有梦。",
            "我的床说它想我了，我这就回去。"};
    public static final String[] FLATTERY = {"这条评论我看了三遍，每一遍都被你的才华闪到。", "楼主一开口，我就知道是高手。",
            "你的评论让我重新认识了这个世界。"};
    /** 随机小说推文: book and blurb. */
    public static final String[][] NOVELS = {{"《星河旧梦》", "一个失忆的领航员，在星图里找回自己的名字。"},
            {"《长街灯火》", "小镇面馆老板和一只会说话的猫，守着一条街的秘密。"}};
    public static final String[] KFC = {"今天是疯狂星期四，谁请我吃肯德基，我把我的快乐分你一半。",
            "V我50，我给你讲一个关于鸡翅的故事。"};
    public static final String[] KFC2 = {"我不是想要你的钱，我只是想要疯狂星期四的快乐。", "星期四到了，钱包说它也想疯狂一下。"};
    public static final String[] POISON = {"努力不一定成功，但不努力一定很轻松。", "条条大路通罗马，可你就住在罗马的隔壁村。"};
    public static final String[] PRAISE = {"你笑起来真好看，像春天的花一样。", "遇见你之后，我的星星都有了名字。"};
    public static final String[] GENSHIN = {"风会带来故事的种子，时间会使之发芽。", "愿风神护佑你。"};
    public static final String[] JOKES = {"老师：你为什么迟到？学生：因为路上有个牌子写着学校前方慢行。",
            "我问猫要不要减肥，它打了个哈欠，这就是答案。"};
    public static final String[] IDENTITY_V = {"监管者别追了，我只是个路过的园丁，修机是我的爱好。",
            "今天也是被一刀带走的一天，但我依然爱这个庄园。", "队友秒倒了，我在地下室门口思考人生。"};
    /** 名人句子; the first holds ASCII spaces and commas, as English sayings do. */
    public static final String[] SAYINGS = {"Stay hungry, stay foolish. —— 乔布斯", "知之为知之，不知为不知，是知也。——孔子"};
    /** 答案之书: short answer and its explanation. */
    public static final String[][] ANSWERS = {{"是的", "时机已经成熟。"}, {"再等等", "耐心会带来更好的结果。"},
            {"换个角度想想", "答案不在你看的方向。"}};
    /** LOL推荐出装: the heroes it knows. */
    public static final String[] HEROES = {"疾风剑豪", "黑暗之女", "寒冰射手"};

    /** How many requests each feed (host and path) has answered. */
    private static final Map<String, AtomicInteger> TURNS = new ConcurrentHashMap<>();

    private static int turn(StandInServer.Request request) {
        return TURNS.computeIfAbsent(request.host + request.path, k -> new AtomicInteger()).getAndIncrement();
    }

    /** The feed's next item. */
    private static int pick(StandInServer.Request request, int size) {
        return Math.floorMod(turn(request), size);
    }

    private static StandInServer.Response json(Object value) {
        return StandInServer.Response.json(new Gson().toJson(value));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** A small PNG whose colour comes from the request's path and query. */
    static byte[] png(String seed) throws IOException {
        int rgb = seed.hashCode() & 0xFFFFFF;
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, (x + y) % 2 == 0 ? rgb : ~rgb & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static StandInServer.Response picture(StandInServer.Request request) throws IOException {
        return new StandInServer.Response(200, "image/png", png(request.host + request.path + request.query));
    }

    /** A random picture feed: the next picture on each request. */
    private static StandInServer.Response drawn(StandInServer.Request request) throws IOException {
        return new StandInServer.Response(200, "image/png", png(request.host + request.path + request.query + "#" + turn(request)));
    }

    /** 懒加载gif's feed: the next picture, as a GIF. */
    private static StandInServer.Response drawnGif(StandInServer.Request request) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(ImageIO.read(new ByteArrayInputStream(drawn(request).body)), "gif", out);
        return new StandInServer.Response(200, "image/gif", out.toByteArray());
    }

    /** A picture drawn from typed text: refused (400) without text. */
    private static StandInServer.Handler pictureOf(String... params) {
        return request -> {
            for (String param : params) {
                String value = request.param(param);
                if (value == null || value.isEmpty()) {
                    return new StandInServer.Response(400, "text/plain", ("missing " + param).getBytes(StandardCharsets.UTF_8));
                }
            }
            return picture(request);
        };
    }

    /** "距离X还有N天" for the next occurrence of each day after today. */
    static List<String> countdowns(LocalDate today) {
        String[] names = {"元旦", "劳动节", "国庆节", "圣诞节"};
        MonthDay[] days = {MonthDay.of(1, 1), MonthDay.of(5, 1), MonthDay.of(10, 1), MonthDay.of(12, 25)};
        List<String> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            LocalDate next = days[i].atYear(today.getYear());
            if (!next.isAfter(today)) {
                next = next.plusYears(1);
            }
            out.add("距离" + names[i] + "还有" + ChronoUnit.DAYS.between(today, next) + "天");
        }
        return out;
    }

    static void register() {
        StandInServer.route("api.yujn.cn/api/shf.php", request -> {
            String[] reply = REPLIES[pick(request, REPLIES.length)];
            return new StandInServer.Response(200, "text/html; charset=utf-8",
                    ("<p>" + reply[0] + "<br>" + reply[1] + "</p>").getBytes(StandardCharsets.UTF_8));
        });
        StandInServer.route("api.pearktrue.cn/api/ruozhiba/", request -> {
            String[] pair = RUOZHIBA[pick(request, RUOZHIBA.length)];
            return json(map("code", 200, "msg", "获取成功", "data", map("instruction", pair[0], "output", pair[1])));
        });
        // 答案之书: the answer is picked by the question and names it.
        StandInServer.route("api.pearktrue.cn/api/answersbook/", request -> {
            String question = request.param("question") == null ? "" : request.param("question");
            if (question.isEmpty()) {
                return json(map("code", 201, "msg", "请输入问题"));
            }
            String[] answer = ANSWERS[Math.floorMod(question.hashCode(), ANSWERS.length)];
            return json(map("code", 200, "msg", "获取成功", "data", map("question", question,
                    "title_zh", answer[0], "description_zh", "关于「" + question + "」：" + answer[1])));
        });
        StandInServer.route("api.kuleu.com/api/suiji_renshe", request -> StandInServer.Response.text(PERSONAS[pick(request, PERSONAS.length)]));
        StandInServer.route("api.pearktrue.cn/api/wuyaowang/", request -> StandInServer.Response.text(DIRTY_JOKES[pick(request, DIRTY_JOKES.length)]));
        StandInServer.route("api.pearktrue.cn/api/countdownday/", request ->
                json(map("code", 200, "msg", "获取成功", "data", countdowns(LocalDate.now()))));
        StandInServer.route("blog.yaqwq.top/sj/api.php", request -> new StandInServer.Response(200, "text/html; charset=utf-8",
                FLATTERY[pick(request, FLATTERY.length)].getBytes(StandardCharsets.UTF_8)));
        StandInServer.route("www.hhlqilongzhu.cn/api/xiaoshuo/xiaoshuo_tuiwen.php", request -> {
            String[] novel = NOVELS[pick(request, NOVELS.length)];
            return new StandInServer.Response(200, "text/html; charset=utf-8",
                    (novel[0] + "<br>" + novel[1]).getBytes(StandardCharsets.UTF_8));
        });
        StandInServer.route("api.shadiao.pro/kfc", request -> json(map("data", map("type", "疯狂星期四", "text", KFC[pick(request, KFC.length)]))));
        StandInServer.route("api.shadiao.pro/du", request -> json(map("data", map("type", "毒鸡汤", "text", POISON[pick(request, POISON.length)]))));
        StandInServer.route("api.shadiao.pro/chp", request -> json(map("data", map("type", "彩虹屁", "text", PRAISE[pick(request, PRAISE.length)]))));
        StandInServer.route("api.ahfi.cn/api/kfcv50", request -> json(map("code", 200, "data", map("copywriting", KFC2[pick(request, KFC2.length)]))));
        StandInServer.route("gd.moyanjdc.top/api/yiyan", request -> json(map("content", GENSHIN[pick(request, GENSHIN.length)], "from", "原神")));
        StandInServer.route("api.pearktrue.cn/api/jdyl/xiaohua.php", request -> StandInServer.Response.text(JOKES[pick(request, JOKES.length)]));
        // 第五人格随机发癫句子: {"msg": sentence} for type=json, else the sentence alone.
        StandInServer.route("api.52starxi.cn/api/d5rg/", request -> {
            String line = IDENTITY_V[pick(request, IDENTITY_V.length)];
            return "json".equals(request.param("type")) ? json(map("code", 200, "msg", line)) : StandInServer.Response.text(line);
        });
        StandInServer.route("api.mg-tool.cn/v1/get_mrjj/", request -> json(map("code", 200, "data", map("mrjj", SAYINGS[pick(request, SAYINGS.length)]))));

        // 获取qrsig: a qrsig made from the product asked for and the moment, with a QR picture in base64.
        StandInServer.route("api.pearktrue.cn/api/qrcode/login/", request -> {
            String product = request.path.substring(request.path.lastIndexOf('/') + 1).replace(".php", "");
            String qrsig = product + "-" + Long.toHexString(System.nanoTime());
            String qrcode = "data:image/png;base64," + Base64.getEncoder().encodeToString(png(qrsig));
            return json(map("code", 200, "msg", "获取成功", "data", map("qrsig", qrsig, "qrcode", qrcode)));
        });
        // LOL推荐出装: a known hero gets a build picture, anything else the API's error code.
        StandInServer.route("api.pearktrue.cn/api/lolhero/", request -> {
            String hero = request.param("hero") == null ? "" : request.param("hero");
            if (!java.util.Arrays.asList(HEROES).contains(hero)) {
                return json(map("code", 201, "msg", "未找到该英雄"));
            }
            return json(map("code", 200, "msg", "获取成功", "hero", hero,
                    "imgurl", "https://api.pearktrue.cn/api/lolhero/img/" + java.net.URLEncoder.encode(hero, "UTF-8") + ".png"));
        });
        StandInServer.route("api.pearktrue.cn/api/lolhero/img/", DialogFeeds::picture);

        // Picture feeds.
        StandInServer.route("api.hn/acg.php", DialogFeeds::drawn);
        StandInServer.route("api.hn/mc.php", DialogFeeds::drawn);
        StandInServer.route("api.hn/loading.php", DialogFeeds::drawnGif);
        // 简笔画恐龙 (type=KL) and Q版暹罗猫 (type=LCat).
        StandInServer.route("test1.ysone.top/RI", DialogFeeds::drawn);
        StandInServer.route("api.hn/ip.php", pictureOf("diy"));
        StandInServer.route("api.52vmy.cn/api/wl/moyu", DialogFeeds::picture);
        StandInServer.route("api.52vmy.cn/api/img/gif/mdm", pictureOf("msg"));
        StandInServer.route("api.xingzhige.com/API/yshl/", DialogFeeds::picture);
        StandInServer.route("file.1foo.com", DialogFeeds::picture);
        StandInServer.route("api.cenguigui.cn/api/hsjp/", pictureOf("msg"));
        StandInServer.route("ovoa.cc/api/liuguang.php", pictureOf("message"));
        StandInServer.route("www.hhlqilongzhu.cn/api/tu_shouxie_lyyai.php", pictureOf("text"));
        StandInServer.route("www.hhlqilongzhu.cn/api/tu_shouxie_ai.php", pictureOf("text"));
        StandInServer.route("www.hhlqilongzhu.cn/api/tu_shouxie_shijianai.php", pictureOf("text"));
        StandInServer.route("www.hhlqilongzhu.cn/api/img/", DialogFeeds::picture);
        // 随机IKUN表情包: the body is the picture's address.
        StandInServer.route("api.tangdouz.com/zzz/kk.php", request ->
                StandInServer.Response.text("https://api.tangdouz.com/zzz/img/" + Long.toHexString(System.nanoTime()) + ".png"));
        StandInServer.route("api.tangdouz.com/zzz/img/", DialogFeeds::picture);
        // 随机腹肌照: {"image": address}.
        StandInServer.route("papi.oxoll.cn/API/ranpic/fj.php", request ->
                json(map("code", 200, "image", "https://papi.oxoll.cn/API/ranpic/img/" + Long.toHexString(System.nanoTime()) + ".png")));
        StandInServer.route("papi.oxoll.cn/API/ranpic/img/", DialogFeeds::picture);
        // 随机情侣头像: the pair's two pictures.
        StandInServer.route("www.hhlqilongzhu.cn/api/tu_qingtou.php", request -> {
            String pair = Long.toHexString(System.nanoTime());
            return json(map("code", 200, "image_1", "https://www.hhlqilongzhu.cn/api/img/" + pair + "-1.png",
                    "image_2", "https://www.hhlqilongzhu.cn/api/img/" + pair + "-2.png"));
        });
    }
}
