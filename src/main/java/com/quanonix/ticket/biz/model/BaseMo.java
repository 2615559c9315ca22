package com.quanonix.ticket.biz.model;

import java.io.Serializable;

/**
 * The base of the server's models; on its own, the payload of a reply that carries no data.
 */
public class BaseMo implements Serializable {
}
