package io.confluent.kafka.schemaregistry.client;

import io.confluent.kafka.schemaregistry.ParsedSchema;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for Confluent's CachedSchemaRegistryClient. There is no registry server here: each
 * schema.registry.url names a registry kept in this process, holding schemas by id and each
 * subject's versions. Registering a schema already held returns its id.
 */
public class CachedSchemaRegistryClient {
    private static final Map<String, Registry> REGISTRIES = new ConcurrentHashMap<>();

    private static final class Registry {
        final List<ParsedSchema> byId = new ArrayList<>();
        final Map<String, List<Integer>> subjects = new ConcurrentHashMap<>();
    }

    private final Registry registry;

    public CachedSchemaRegistryClient(String baseUrl, int identityMapCapacity) {
        if (baseUrl == null || baseUrl.isBlank()) {
            throw new IllegalArgumentException("Missing schema.registry.url");
        }
        this.registry = REGISTRIES.computeIfAbsent(baseUrl.trim(), url -> new Registry());
    }

    public int register(String subject, ParsedSchema schema) {
        synchronized (registry) {
            int id = -1;
            for (int i = 0; i < registry.byId.size(); i++) {
                ParsedSchema held = registry.byId.get(i);
                if (held.schemaType().equals(schema.schemaType()) && held.canonicalString().equals(schema.canonicalString())) {
                    id = i + 1;
                }
            }
            if (id < 0) {
                registry.byId.add(schema);
                id = registry.byId.size();
            }
            List<Integer> versions = registry.subjects.computeIfAbsent(subject, s -> new ArrayList<>());
            if (!versions.contains(id)) {
                versions.add(id);
            }
            return id;
        }
    }

    public ParsedSchema getSchemaById(int id) {
        synchronized (registry) {
            if (id < 1 || id > registry.byId.size()) {
                // Unknown ids here, like unknown subjects below, throw IllegalStateException; the
                // real client throws RestClientException.
                throw new IllegalStateException("Schema " + id + " not found");
            }
            return registry.byId.get(id - 1);
        }
    }

    public ParsedSchema getSchemaBySubjectAndId(String subject, int id) {
        return getSchemaById(id);
    }

    public SchemaMetadata getLatestSchemaMetadata(String subject) {
        synchronized (registry) {
            List<Integer> versions = registry.subjects.get(subject);
            if (versions == null || versions.isEmpty()) {
                throw new IllegalStateException("Subject '" + subject + "' not found");
            }
            int id = versions.get(versions.size() - 1);
            ParsedSchema schema = getSchemaById(id);
            return new SchemaMetadata(id, versions.size(), schema.schemaType(), schema.canonicalString());
        }
    }
}
