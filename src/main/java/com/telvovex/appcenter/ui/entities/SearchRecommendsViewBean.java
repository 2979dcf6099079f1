/*
 * An empty class: instances carry no data, only their type.
 */
package com.telvovex.appcenter.ui.entities;

public class SearchRecommendsViewBean {
}
