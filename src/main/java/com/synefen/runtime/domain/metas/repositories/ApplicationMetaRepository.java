/*
 * Spring Data repository for application metas. findByAppId is derived from the method name and
 * matches the design-time appId, not the row id.
 */
package com.synefen.runtime.domain.metas.repositories;

import com.synefen.runtime.domain.metas.entities.ApplicationMetaEntity;
import org.springframework.data.jpa.repository.JpaRepository;

import java.util.Optional;

public interface ApplicationMetaRepository extends JpaRepository<ApplicationMetaEntity, String> {
    Optional<ApplicationMetaEntity> findByAppId(String appId);
}
