// Stand-in for ExpandableTextView's link types (com.ctetin, not served by any registry here).
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    LINK_TYPE
}
