package com.galravan.tools.manager;

import com.galravan.tools.entity.MemoBean;

import java.util.List;

import org.litepal.LitePal;

public class MemoRepository {

    public static MemoRepository getInstance() {
        return Holder.getInstance();
    }

    public List<MemoBean> findAllMemos() {

        return LitePal.findAll(MemoBean.class);
    }

    public static class Holder {

        private static final MemoRepository instance = new MemoRepository();

        private Holder() {
        }

        public static MemoRepository getInstance() {
            return instance;
        }
    }

    public MemoBean findMemo(int id) {
        return LitePal.find(MemoBean.class, id);
    }
}
