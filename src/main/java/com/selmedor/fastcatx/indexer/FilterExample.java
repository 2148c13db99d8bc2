package com.selmedor.fastcatx.indexer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the indexer, the host program that loads a filter by class name; it does the
 * indexer's part and no more. Arguments: the filter's full class name and a UTF-8 tab-separated
 * file whose first line names the fields. Each further line is one row; each row the filter keeps
 * is printed on one line, and a null or empty result is dropped.
 */
public class FilterExample {

	public static void main(String[] args) throws Exception {
		Filter filter = (Filter) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		List<String> lines = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8);
		String[] names = lines.get(0).split("\t", -1);
		for (String line : lines.subList(1, lines.size())) {
			if (line.isEmpty()) {
				continue;
			}
			String[] cells = line.split("\t", -1);
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			for (int i = 0; i < names.length; i++) {
				row.put(names[i], i < cells.length ? cells[i] : "");
			}
			Map<String, Object> result = filter.filter(row);
			if (result != null && !result.isEmpty()) {
				result.replaceAll((name, value) -> value instanceof Object[] ? Arrays.asList((Object[]) value) : value);
				System.out.println(result);
			}
		}
	}
}
