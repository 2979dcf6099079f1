package app.common;

/**
 * Each constant carries an explicit code, so reordering or inserting constants leaves stored and
 * compared codes unchanged; codes run 0 to 24 without gaps.
 */
public enum InstallState {
    INSTALL(0),//安装：游戏
    DOWNLOADING(1),//下载中
    DOWNLOAD_FINISH(2),//下载完成
    DOWNLOAD_PAUSE(3),//暂停
    INSTALL_START(4),
    INSTALL_FINISH(5),
    UPGRADE(6),//升级:游戏
    OPEN(7),//打开:游戏
    DOWNLOAD_PENDING(8),//等待
    DOWNLOAD_FAILED(9),//下载失败
    NOT_EXIST(10), // 游戏被删除了
    DETAIL(11), //详情
    SUBSCRIBE_ADVANCE(12), //预约
    SUBSCRIBE(13), //已预约
    SUBSCRIBE_OVER(14), //预约结束
    RECEIVE_GIFT_ADVENCE(15), //领礼包
    RECEIVE_GIFT(16), //已领礼包
    RECEIVE_GIFT_OVER(17), //礼包领完了
    RECEIVE_GIFT_EMPTY(18), //礼包竟然是空的
    PARTICIPATE_ACTIVITY(19), //活动
    PARTICIPATE_ACTIVITY_OVER(20), //活动结束
    PARTICIPATE_ACTIVITY_ADVANCE(21), //报名参加
    MISSON_TO_START(22), //未开始
    MISSON_IS_RUNNING(23), //进行中
    MISSON_COMPLETED(24);//已完成

    /**
     * Numeric value for this state, kept apart from ordinal(), so persisted values must use this
     * field.
     */
    public final int code;

    InstallState(int code) {
        this.code = code;
    }
}
