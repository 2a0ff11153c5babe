package base.bean;

/**
 * 事件回调传递实例对象
 */
public class EventBean {
}
