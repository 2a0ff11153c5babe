package base.bean;

/**
 * 基本bean
 */
public class BaseBean {
}
