package com.selmedor.fastcatx.indexer;

import java.util.Map;

/**
 * An indexing filter: the indexer calls filter once for each source row; a null or empty result
 * drops the row.
 */
public interface Filter {

	Map<String, Object> filter(Map<String, Object> item);

}
