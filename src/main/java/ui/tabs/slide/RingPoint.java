package ui.tabs.slide;

/**
 * 环形链表中的一个点。
 */
public class RingPoint {
    /**
     * X轴定位坐标
     */
    public float posX;
    /**
     * Y轴定位坐标
     */
    public float posY;
    /**
     * 下一个指示坐标
     */
    public RingPoint next;

    public RingPoint() {
    }

    public RingPoint(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }
}
