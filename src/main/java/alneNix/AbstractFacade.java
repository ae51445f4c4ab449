/*
 * Generic create, update, delete and lookup for one entity type. A subclass supplies the
 * EntityManager through getEntityManager, and every operation delegates to it. The entity class is
 * kept from the constructor because find and findAll must name the type at runtime, and generics
 * are erased.
 */
package alneNix;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaQuery;

/**
 * Spolecny predek fasad: zakladni operace nad entitou daneho typu.
 */
public abstract class AbstractFacade<T>
{

    private final Class<T> entityClass;

    public AbstractFacade(Class<T> entityClass)
    {
        this.entityClass = entityClass;
    }

    protected abstract EntityManager getEntityManager();

    public void create(T entity)
    {
        getEntityManager().persist(entity);
    }

    public void edit(T entity)
    {
        getEntityManager().merge(entity);
    }

    public void remove(T entity)
    {
        // merge returns a managed copy first, because remove only accepts a managed instance and
        // rejects a detached one passed in directly.
        getEntityManager().remove(getEntityManager().merge(entity));
    }

    public T find(Object id)
    {
        return getEntityManager().find(entityClass, id);
    }

    public List<T> findAll()
    {
        CriteriaQuery<T> cq = getEntityManager().getCriteriaBuilder().createQuery(entityClass);
        cq.select(cq.from(entityClass));
        return getEntityManager().createQuery(cq).getResultList();
    }
}
