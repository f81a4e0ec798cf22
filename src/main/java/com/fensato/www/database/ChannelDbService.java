/*
 * Reads the channels whose Type column equals 1 from the greenDAO session held by DbManager and
 * returns every match as a list.
 */
package com.fensato.www.database;

import com.fensato.www.database.bean.ChannelBean;
import com.fensato.www.db.greendao.ChannelDbDao;

import java.util.List;

public class ChannelDbService {

    public List<ChannelBean> getSelectedChannels() {
        ChannelDbDao channelDbDao = DbManager.getInstance().getDaoSession().getChannelDbDao();
        return  channelDbDao.queryBuilder().where(ChannelDbDao.Properties.Type.eq(1)).list();
    }


}
