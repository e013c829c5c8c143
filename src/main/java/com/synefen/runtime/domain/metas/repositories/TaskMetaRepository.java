/*
 * Spring Data repository for task metas, with a derived lookup by the design-time taskId instead
 * of the generated row id.
 */
package com.synefen.runtime.domain.metas.repositories;

import com.synefen.runtime.domain.metas.entities.TaskMetaEntity;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.Optional;

public interface TaskMetaRepository extends JpaRepository<TaskMetaEntity, String> {
    Optional<TaskMetaEntity> findByTaskId(String taskId);
}
