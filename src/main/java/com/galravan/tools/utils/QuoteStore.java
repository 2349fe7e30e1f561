package com.galravan.tools.utils;

/**
 * The texts of two text tools, shown one at a time at random: getQuotes() for
 * "我在人间凑数的日子" (wry lines about just getting by) and getPosts() for "舔狗日记" (diary entries
 * of someone who keeps trying for a person who doesn't care).
 */
public class QuoteStore {

    private static final String[] QUOTES = {
            "今天也是努力凑数的一天，没有功劳，也有苦劳，主要是苦。",
            "闹钟响了五次，我起来了一次，效率百分之二十。",
            "人生没有白走的路，我走的每一步都是弯路。",
            "我不是在摸鱼，我是在给鱼做心理疏导。",
            "别人的周末是充电，我的周末是把电量从百分之一充到百分之二。",
            "计划赶不上变化，变化赶不上我躺下的速度。",
            "我在人间凑数，凑着凑着，就把日子凑成了一年。",
            "工资到账的那一刻，我短暂地成为了有钱人，然后恢复了原状。",
            "今天没干成什么大事，但至少好好地吃了三顿饭。",
            "每天醒来告诉自己：再熬一熬，周五就来了。",
    };

    private static final String[] POSTS = {
            "今天给你发了三条消息，你回了一个“嗯”。我想了很久，你一定是在忙着想我。",
            "你说你喜欢下雨天，我在雨里等了你两个小时。你没来，但雨来了，也算见到了你喜欢的东西。",
            "你朋友圈点赞了所有人，唯独没有点我。我明白了，你是怕别人知道我对你很特别。",
            "我给你买了你最爱喝的奶茶，你说不喝了，转手送给了别人。没关系，奶茶也算被人喜欢了。",
            "今天你终于主动找我了，问我能不能借你五百块。你看，你遇到困难第一个想到的就是我。",
            "你说晚安的时候我还没睡，你说早安的时候我已经醒了，我的一天就是从你到你。",
            "你把我的备注改成了“别回”，我想这大概是“别回头，我一直在”的意思。",
            "今天你对我笑了，虽然是因为我摔了一跤，但那也是笑。",
            "你说我们不合适，我回去量了一下，一米七五和一米六，明明挺合适的。",
            "你拉黑了我，我换了个号继续关心你，这大概就是坚持吧。",
    };

    public String[] getQuotes() {
        return QUOTES;
    }

    public String[] getPosts() {
        return POSTS;
    }
}
