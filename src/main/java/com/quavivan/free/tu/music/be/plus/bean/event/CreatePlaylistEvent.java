/*
 * Empty EventBean subclass; only its class tells it apart from other events.
 */
package com.quavivan.free.tu.music.be.plus.bean.event;

import base.bean.EventBean;

public class CreatePlaylistEvent extends EventBean {
}
